/*
 * Builds the chat bubble for a teacher custom message, showing the teacher's name and avatar.
 * Tapping the card opens TeacherInformationActivity with the aid, the sender's user ID and the
 * name. Both IDs have the "tic_record_user_" text removed first, so the profile screen gets bare
 * IDs. A null message shows the not-supported text and ignores taps.
 */
package com.caldaria.benben.ui.chat_online.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.home_classroom.TeacherInformationActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class TeacherCard {
    public static void bind(ICustomMessageViewGroup parent, CustomCommonMessage data, final Context context, MessageInfo messageInfo) {
        // Inflated with no parent and added to the holder straight after, as in the course cards.
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.chat_custom_famous_teacher, null, false);
        parent.addMessageContentView(view);
        TextView tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        CustomRoundAngleImageView iv_famous_teacher = view.findViewById(R.id.iv_famous_teacher);
        String not_support = MyApp.getAppContext().getString(R.string.no_support_msg);

        if (data == null) {
            tv_teacher_name.setText(not_support);
        } else {
            tv_teacher_name.setText(data.name);
            // Uses the same path rule as the course cards: a path without an "http" start is
            // prefixed with ApiUrls.baseUrl, while full URLs and null pass through unchanged.
            String image_path = data.avatar_text != null && !data.avatar_text.startsWith("http") ? ApiUrls.baseUrl + data.avatar_text : data.avatar_text;
            GlideImageLoader.loadWithPlaceholder(context, image_path, iv_famous_teacher);
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                Intent intent = new Intent(context, TeacherInformationActivity.class);

                // For example, "tic_record_user_42" becomes "42". replace removes every occurrence
                // of the text, not only the leading one, and a null aid stays null.
                String aid = data.aid != null && data.aid.startsWith("tic_record_user_") ? data.aid.replace("tic_record_user_", "") : data.aid;
                // The user ID comes from the IM message this card belongs to, not from the custom
                // data. It gets the same prefix stripping, so the activity receives both IDs in
                // the same bare form.
                String userID = messageInfo.getTimMessage().getUserID().startsWith("tic_record_user_") ? messageInfo.getTimMessage().getUserID().replace("tic_record_user_", "") : messageInfo.getTimMessage().getUserID();
                intent.putExtra("aid", aid);
                intent.putExtra("userID", userID);
                intent.putExtra("name", data.name);
                context.startActivity(intent);
            }
        });
    }
}
