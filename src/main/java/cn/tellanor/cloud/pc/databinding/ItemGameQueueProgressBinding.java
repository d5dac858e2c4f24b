/*
 * Declares the binding for the item_game_queue_progress layout. It holds direct references to four
 * of the layout's views and one bindable QueuedUser bean. A subclass constructor supplies the
 * views, and setBean is abstract, so the subclass decides how a new bean reaches them. The static
 * inflate and bind overloads create or wrap the binding and fall back to the default component
 * when none is given.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.models.common.widget.PolygonImageView;

import com.tellanor.clientcore.GlsNotify;

public abstract class ItemGameQueueProgressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNameTag;
    @NonNull
    public final ImageView ivVipTag;
    @NonNull
    public final PolygonImageView pvHead;
    @NonNull
    public final TextView userlevelTv;
    @Bindable
    protected GlsNotify.GlsOneRegionDetail.QueuedUser mBean;

    /**
     * The four views are fixed at construction and exposed as public final fields, so callers
     * reach them without a lookup.
     */
    protected ItemGameQueueProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNameTag,
        ImageView ivVipTag, PolygonImageView pvHead, TextView userlevelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNameTag = ivNameTag;
        this.ivVipTag = ivVipTag;
        this.pvHead = pvHead;
        this.userlevelTv = userlevelTv;
    }
    public abstract void setBean(@Nullable GlsNotify.GlsOneRegionDetail.QueuedUser Bean);
    @Nullable
    public GlsNotify.GlsOneRegionDetail.QueuedUser getBean() {
        // Returns the bean last passed to setBean, or null before the first call.
        return mBean;
    }

    @NonNull
    public static ItemGameQueueProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameQueueProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the caller must add the
        // returned view.
        return (ItemGameQueueProgressBinding) ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_queue_progress, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGameQueueProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameQueueProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameQueueProgressBinding) ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_queue_progress, null, false, component);
    }
    public static ItemGameQueueProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameQueueProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view; a view from another layout makes the cast throw
        // ClassCastException.
        return (ItemGameQueueProgressBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.item_game_queue_progress);
    }

}
