/*
 * Keeps the state a hosted view controller works from: its data binding, the hosting activity, the
 * argument bundle and an optional photo delegate. The host fills these through the setters before
 * using the controller. getResources reaches the context through the binding's root view, so it
 * needs setBind to have run first. openPhoto forwards to the delegate and does nothing when none
 * is set. onOpenResult is left empty for subclasses.
 */
package cn.tellanor.cloud.pc.commen;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;

/**
 * Base for view controllers hosted by a TellanorBaseActivity. Every lifecycle and result callback is
 * a no-op by default, so subclasses override only what they need.
 */
public abstract class AbstractContextProvider<B extends ViewDataBinding>
        implements IDataBinding<B>, IViewLife, IContextBinding<TellanorBaseActivity<B>>, IBundleBinding,
        IPhotoProvider {
    /**
     * Binding for the controller's layout; null until setBind is called.
     */
    private B bind;
    TellanorBaseActivity mBaseActivity;
    Bundle mBundle;
    IPhotoProvider iPhotoProvider;

    @Override
    public B getBind() {
        return bind;
    }
    @Override
    public void setBind(B bind) {
        this.bind = bind;
    }

    /**
     * Installs the delegate used by openPhoto; passing null turns photo opening into a no-op.
     */
    public void setPhotoProvider(IPhotoProvider iPhotoProvider) {
        this.iPhotoProvider = iPhotoProvider;
    }
    @Override
    public void openPhoto(Bundle bundle) {
        // The null check lets a controller with no photo delegate ignore openPhoto calls quietly
        // instead of throwing.
        if(iPhotoProvider!= null){
            iPhotoProvider.openPhoto(bundle);
        }
    }

    /**
     * Goes binding → root view → context → resources, so calling this before setBind throws a
     * NullPointerException.
     */
    protected Resources getResources(){
        return getBind().getRoot().getContext().getResources();
    }
    /**
     * Takes the raw TellanorBaseActivity, so the binding type parameter is not checked here.
     */
    @Override
    public void setContext(TellanorBaseActivity context) {
        this.mBaseActivity = context;
    }
    @Override
    public TellanorBaseActivity<B> getContext() {
        return mBaseActivity;
    }
    @Override
    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }
    @Override
    public Bundle getBundle() {
        return mBundle;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    public boolean onBackPress() {
        return false;
    }


    /**
     * Extra no-argument overload that IViewLife does not declare; the host has to call it
     * directly.
     */
    public void onCreate() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }



    @Override
    public void onOpenResult(Bundle data) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {


    }

    @Override
    public void onStop() {

    }

    /**
     * Returns null by default; a subclass overrides this to supply a view.
     */
    @Override
    public View onCreateView(View view) {
        return null;
    }


}
