/*
 * Click handler for plain views and banner pages. It keeps an action code and an ActionBean, and
 * on each click it passes them to a new JsToJavaUtils built on the stored context, which then
 * navigates.
 */
package cn.tellanor.cloud.pc.webView;

import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.common.bean.home.ActionBean;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.pageview.MZBannerView;

public class GoWhereListener implements View.OnClickListener, MZBannerView.BannerPageClickListener {

    private int             mActionPage;
    private ActionBean mCommenBean;

    private Context mContext;

    public Context getContext() {
        return mContext;
    }



    /**
     * Adds no behaviour yet: a click goes straight to the parent handler.
     */
    public static class GoWhereAnalysisListener extends GoWhereListener{

        public GoWhereAnalysisListener(Context context, int actionPage, ActionBean mCommenBean) {
            super(context, actionPage, mCommenBean);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }


    public GoWhereListener(Context context, int actionPage, ActionBean CommenBean) {
        mContext = context;
        mActionPage = actionPage;
        mCommenBean = CommenBean;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        // A listener built with a null bean ignores clicks.
        if(mCommenBean == null)return;
        // Navigation failures are printed and swallowed, so a bad bean cannot crash the click
        // handler.
        try {
            JsToJavaUtils utils = new JsToJavaUtils(getContext());
            utils.GoAnyWhere(mActionPage,mCommenBean);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The page position is ignored, so every banner page opens the same bean's target.
     */
    @Override
    public void onPageClick(View v, int position) {
        onClick(v);
    }

}
