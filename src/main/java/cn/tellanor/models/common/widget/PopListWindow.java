/*
 * Shows a bottom list dialog of strings in a RecyclerView, with an optional title.
 * SimpleAdapterHelper drives the rows through the getItemLayoutId, onBindData and onBindProcess
 * callbacks. Texts and title are read only in initData, which runs once from onCreate on the first
 * show, so set them beforehand. A StyleAdapter can recolor each row. Item clicks are reported with
 * the row's current position.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;
import cn.tellanor.gloudutils.databinding.ItemWindowListBinding;
import cn.tellanor.gloudutils.databinding.ViewWindowPopListBinding;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PopListWindow extends PopDialog<ViewWindowPopListBinding> implements SimpleAdapterHelper.ISimpleNewProcessCall<String,ItemWindowListBinding> {
    IWindowCallBack iWindowCallBack;
    OnItemClickListener onItemClickListener;
    private List<String> texts = new ArrayList<>();
    String title = "";
    /**
     * Created in initData, so it stays null until the dialog is first shown.
     */
    SimpleAdapterHelper.IAdapter iAdapter = null;
    StyleAdapter styleAdapter = null;
    /**
     * Holds the text colors from the first styled row's layout. Rows are recycled, so a row
     * recolored earlier needs these to get its layout color back.
     */
    private ColorStateList xmlTextColors = null;
    public PopListWindow(Context context) {
        super(context);

    }


    /**
     * Only stores the text. It reaches the title view only when initData runs, so it must be set
     * before the first show.
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public int getLayoutID() {
        return R.layout.view_window_pop_list;
    }

    public void setStyleAdapter(StyleAdapter adapter) {
        styleAdapter = adapter;
    }

    @Override
    protected void initData() {
        iAdapter =  SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().rvView, new LinearLayoutManager(getContext()), this);
        if (texts == null) {
            return;
        }

            getBind().tvTitle.setText(title);
            // A null or empty title hides the title view instead of leaving a blank line.
            if(title==null||title.isEmpty())
            {
                getBind().tvTitle.setVisibility(View.GONE);
            }


        iAdapter.addAllData(texts);
        iAdapter.notifyDataChanged();
    }


    public void addItemText(String...texts) {
        for (String text : texts) {
            // Null and empty strings are skipped, so addItemText("a", "", null) adds only "a".
            if (!TextUtils.isEmpty(text)) {
                this.texts.add(text);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_window_list;
    }

    @Override
    public void onBindData(ItemWindowListBinding viewBinding, String item, int position) {
        // Without a StyleAdapter the row keeps the color from its layout untouched.
        if (styleAdapter != null) {
            if (xmlTextColors == null) {
                xmlTextColors = viewBinding.tvText.getTextColors();
            }
            int color = styleAdapter.getTextColor(position);
            // XML_COLOR is -1, which as an ARGB int is also opaque white (0xFFFFFFFF). A style
            // returning pure white therefore gets the layout's color instead.
            if (color != StyleAdapter.XML_COLOR) {
                viewBinding.tvText.setTextColor(color);
            } else {
                viewBinding.tvText.setTextColor(xmlTextColors);
            }
        }

        viewBinding.setText(item);
        // Applies the text binding now, so the callback below sees the row's new text in tvText.
        viewBinding.executePendingBindings();
        if (iWindowCallBack != null)
            iWindowCallBack.onBindData(viewBinding.tvText, item, position);
    }

    @Override
    public void onBindProcess(ItemWindowListBinding itemBinding, RecyclerView.ViewHolder holder, List<String> items) {
        itemBinding.tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(PopListWindow.this, v, holder.getLayoutPosition());
            }
        });
    }

    public interface StyleAdapter {
        /**
         * Sentinel meaning "use the layout's own text color" for that row.
         */
        int XML_COLOR = -1;

        @ColorInt
        int getTextColor(int position);
    }


    public interface OnItemClickListener {
        void onItemClick(PopListWindow window, View v, int position);
    }

    @Deprecated
    public void setiWindowCallBack(IWindowCallBack iWindowCallBack) {
        this.iWindowCallBack = iWindowCallBack;
    }

    public interface IWindowCallBack {

        void onBindData(TextView tvText, String text, int position);
    }

}
