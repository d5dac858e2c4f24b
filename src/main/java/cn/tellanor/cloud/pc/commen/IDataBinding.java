/*
 * Lets a controller receive and expose its generated data binding.
 */
package cn.tellanor.cloud.pc.commen;

import android.databinding.ViewDataBinding;

public interface IDataBinding<B extends ViewDataBinding> {
    void setBind(B b);
    B getBind();
}
