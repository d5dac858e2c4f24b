package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of fragment_jshare_setting. */
public class FragmentJshareSettingBinding extends ViewDataBinding {
    public final TextView tvEndTime;
    public final TextView sizeItem;
    public final TextView qualityItem;
    public final TextView decodeItem;

    public FragmentJshareSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvEndTime = root.findViewById(R.id.tv_end_time);
        sizeItem = root.findViewById(R.id.size_item);
        qualityItem = root.findViewById(R.id.quality_item);
        decodeItem = root.findViewById(R.id.decode_item);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
