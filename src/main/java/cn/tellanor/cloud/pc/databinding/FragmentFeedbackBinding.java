package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText feedbackContactEtx;

    @NonNull
    public final android.widget.EditText feedbackEtx;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem feedbackQuestionItem;

    @NonNull
    public final android.widget.Button feedbackSubmit;

    @NonNull
    public final android.widget.LinearLayout llSendImgIcon;

    @NonNull
    public final android.widget.ImageView sendImgIcon;

    @NonNull
    public final android.view.View vAdd;

    @NonNull
    public final android.widget.TextView wordCountTv;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText feedbackContactEtx
            , android.widget.EditText feedbackEtx
            , cn.tellanor.cloud.pc.widget.SettingItem feedbackQuestionItem
            , android.widget.Button feedbackSubmit
            , android.widget.LinearLayout llSendImgIcon
            , android.widget.ImageView sendImgIcon
            , android.view.View vAdd
            , android.widget.TextView wordCountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackContactEtx = feedbackContactEtx;
        this.feedbackEtx = feedbackEtx;
        this.feedbackQuestionItem = feedbackQuestionItem;
        this.feedbackSubmit = feedbackSubmit;
        this.llSendImgIcon = llSendImgIcon;
        this.sendImgIcon = sendImgIcon;
        this.vAdd = vAdd;
        this.wordCountTv = wordCountTv;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedbackBinding) bind(component, view, R.layout.fragment_feedback);
    }
}
