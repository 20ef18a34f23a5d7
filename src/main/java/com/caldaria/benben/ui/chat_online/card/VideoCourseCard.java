/*
 * Builds the chat bubble for a video-course custom message, using the same steps as the
 * live-course card with its own layout. It shows the name, the cover and the price, with an empty
 * price when none is given. Tapping opens PaymentOrderActivity with aid, im_type and price, unless
 * the message is null or the cached user has user_type 3.
 */
package com.caldaria.benben.ui.chat_online.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.chat_online.PaymentOrderActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class VideoCourseCard {
    public static void bind(ICustomMessageViewGroup parent, CustomCommonMessage data, final Context context) {
        // The view is created detached and attached through addMessageContentView on the next
        // line, so root layout params from the XML are not applied.
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.chat_custom_video_message, null, false);
        parent.addMessageContentView(view);
        TextView tv_course_money = view.findViewById(R.id.tv_course_money);
        TextView tv_course_name = view.findViewById(R.id.tv_course_name);
        CustomRoundAngleImageView iv_course = view.findViewById(R.id.iv_course);
        String not_support = MyApp.getAppContext().getString(R.string.no_support_msg);

        if (data == null) {
            tv_course_name.setText(not_support);
        } else {
            tv_course_name.setText(data.name);
            // A cover path not starting with "http" is treated as relative and joined to
            // ApiUrls.baseUrl. Full URLs and null are handed to Glide as they are.
            String image_path = data.image_text != null && !data.image_text.startsWith("http") ? ApiUrls.baseUrl + data.image_text : data.image_text;
            GlideImageLoader.loadWithPlaceholder(context, image_path, iv_course);
            tv_course_money.setText(data.course_price == null ? "" : data.course_price);
        }

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no data there is nothing to pay for, so the tap is ignored.
                if (data == null) return;
                UserInfoBean bean = LoginCache.getInstance().getUserInfo();
                // This user-type check is the only gate before the payment screen. A null cached
                // user is let through.
                if (bean != null && bean.getUser_type().intValue() == 3) {
                    return;
                }

                Intent intent = new Intent(context, PaymentOrderActivity.class);
                intent.putExtra("", data.aid);
                intent.putExtra("im_type", data.im_type);
                intent.putExtra("money", data.course_price);
                context.startActivity(intent);
            }
        });
    }
}
