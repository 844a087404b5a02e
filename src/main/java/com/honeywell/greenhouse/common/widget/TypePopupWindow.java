/*
 * Shows a drop-down list of OwnerTypeItem entries directly under an anchor view, as wide as the
 * anchor. Callers fill the public items list, set adapterDirty to true, and call showAt. showAt
 * rebuilds the list adapter only when that flag is set, and the adapter reads items on every call.
 * Choosing a row dismisses the popup and then reports the item and its index to the listener.
 * Every dismissal also calls the listener's onDismiss, so on a selection onDismiss arrives before
 * onItemSelected.
 */
package com.honeywell.greenhouse.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.OwnerTypeItem;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.ScreenUtils;

import java.util.ArrayList;

public final class TypePopupWindow extends PopupWindow {
    /**
     * This is the popup's left edge in screen pixels; the default is replaced by a dimension
     * resource at the end of the constructor.
     */
    protected int xOffset = 15;

    /**
     * Callers set this after changing items, and showAt clears it once a new adapter is built. If
     * it is never set, the list has no adapter at all.
     */
    public boolean adapterDirty;
    public ArrayList<OwnerTypeItem> items = new ArrayList<>();
    public TypeSelectListener listener;

    private int displayHeight;

    private int screenWidth;

    private Rect anchorRect = new Rect();
    /**
     * Reused buffer for getLocationOnScreen, filled with x and then y.
     */
    private final int[] anchorLocation = new int[2];

    private int gravity = Gravity.NO_GRAVITY;

    private ListView listView;

    Context context;

    public TypePopupWindow(Context context) {
        this.context = context;
        // Being focusable with outside touches enabled lets a tap outside the popup close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        displayHeight = ScreenUtils.getDisplayHeight();

        WindowManager manager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty but non-null background is given because PopupWindow relies on its background
        // to close on outside touches on some platform releases.
        setBackgroundDrawable(new BitmapDrawable());

        View popupView = LayoutInflater.from(this.context).inflate(R.layout.common_layout_type_popup, null);
        setContentView(popupView);
        setAnimationStyle(R.style.AnimHead);

        listView = (ListView) getContentView().findViewById(R.id.lv_type_popup);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();

                if (listener != null) {
                    // Position indexes items directly, which holds because the adapter maps row n
                    // to items.get(n).
                    listener.onItemSelected(items.get(position), position);
                }
            }
        });

        xOffset = (int) this.context.getResources().getDimension(R.dimen.x15);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void showAt(View anchor) {
        // These are the anchor's screen coordinates; only the bottom edge is used for placement.
        anchor.getLocationOnScreen(anchorLocation);
        anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0] + anchor.getWidth(), anchorLocation[1] + anchor.getHeight());

        // The width matches the anchor on each show, replacing the WRAP_CONTENT set in the
        // constructor.
        setWidth(anchor.getWidth());

        if (adapterDirty) {
            adapterDirty = false;

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public Object getItem(int position) {
                    return items.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder viewHolder;

                    // Rows are recycled: a new row is inflated, and its label cached in a
                    // ViewHolder tag, only when convertView is null.
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = LayoutInflater.from(context).inflate(R.layout.common_layout_popup_item, parent, false);
                        viewHolder.label = (TextView) convertView.findViewById(R.id.tv_popup_item);
                        convertView.setTag(viewHolder);
                    } else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }

                    OwnerTypeItem item = items.get(position);
                    viewHolder.label.setText(item.getText());
                    // Only items with a drawable get a left icon, placed 12 px from the text.
                    if (item.getDrawable() != null) {
                        viewHolder.label.setCompoundDrawablePadding(12);
                        viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), null, null, null);
                    }

                    return convertView;
                }
            });
        }

        // With NO_GRAVITY the offsets are measured from the screen's top-left, so the popup's top
        // sits at the anchor's bottom edge. For example, an anchor at y 200 that is 48 px tall
        // puts the popup at y 248, xOffset px from the left.
        showAtLocation(anchor, gravity,
                xOffset, anchorRect.bottom);
    }


    /**
     * Holds the row's label so getView avoids a findViewById on each recycled row.
     */
    static final class ViewHolder {
        public TextView label;
    }


    /**
     * onDismiss is called on every dismissal, including the one triggered by a row selection.
     */
    public interface TypeSelectListener {
        void onItemSelected(OwnerTypeItem item, int position);

        void onDismiss();
    }
}
