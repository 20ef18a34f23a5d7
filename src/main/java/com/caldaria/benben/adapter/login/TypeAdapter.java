/*
 * An ArrayAdapter that shows each string in the tv_type_name view of the given layout. When
 * convertView is null, it inflates the layout and stores a holder in the view's tag. A reused view
 * takes its holder from the tag, so findViewById runs once per inflated view. The text is always
 * read from the list passed to the constructor.
 */
package com.caldaria.benben.adapter.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldaria.benben.R;

import java.util.List;

public class TypeAdapter<S> extends ArrayAdapter<String> {
    private Context context;
    private int layoutId;
    private List<String> items;
    private final float dimAlpha = 0.54f;

    public TypeAdapter(Context context, int resourceId,
                       List<String> items) {
        super(context, resourceId, items);
        this.context = context;
        this.layoutId = resourceId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypeViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root parameters are not resolved
            // against the parent.
            convertView = inflater.inflate(layoutId, null);
            holder = new TypeViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        // Joining with "" shows "null" for a null entry instead of throwing.
        holder.nameView.setText("" + item);
        return convertView;
    }


    private class TypeViewHolder {
        TextView nameView;
    }
}
