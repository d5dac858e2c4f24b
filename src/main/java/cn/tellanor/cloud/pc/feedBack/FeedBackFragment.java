/*
 * Collects a feedback report and sends it through UserApi.feedback: a type chosen from a server
 * list, text of at least 10 characters, an optional contact and an optional picture. The type list
 * is fetched in initData and fetched again if the user taps the type row before it has arrived.
 * Picking a type opens FeedBackListFragment, which reports back through onListFragmentInteraction.
 * isAddMode switches the picture slot between picking a photo and viewing one. SetSelectPic fills
 * the slot, and resetAddPicBotton empties it, either on an EventBus delete event or through
 * clearContent after a successful submit.
 */
package cn.tellanor.cloud.pc.feedBack;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackBean;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackTypeBean;
import cn.tellanor.cloud.pc.bean.user.CostHistoryBean;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.FragmentFeedbackBinding;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.my.FeedImageViewerActivity;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.FileUtils;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈
 * */
public class FeedBackFragment extends BaseFragment<FragmentFeedbackBinding>
                                implements View.OnClickListener, FeedBackListFragment.OnListFragmentInteractionListener
{
    /**
     * The chosen type, which stays null until the user picks one; submit refuses while it is null.
     */
    private FeedBackTypeBean mDefaultFeedBackType;
    /**
     * Stays null until getQuestion gets an ok response.
     */
    private List<FeedBackTypeBean> mDatas;


    /**
     * Holds the local image path and the file time sent with the report; it is never null once
     * initData has run.
     */
    private FeedBackBean mFeedBackBean;
    /**
     * Set to true when the photo picker is opened and never set back to false here; from then on
     * deleteImg removes whatever local path the bean holds.
     */
    private boolean mIsNeedDelete;
    /**
     * While true, tapping the slot opens the photo picker; while false, it opens the image viewer.
     */
    boolean isAddMode = true;

    /**
     * A Bundle is always attached, even an empty one, so getArguments is non-null in initData;
     * without a bean the "data" key is simply absent.
     */
    public static FeedBackFragment newInstance(FeedBackBean feedBackBean)
    {
        Bundle data = new Bundle();
        if(feedBackBean != null)
        {
            data.putSerializable("data",feedBackBean);
        }

        FeedBackFragment f = new FeedBackFragment();
        f.setArguments(data);
        return f;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        SetTitleBarVisible(View.VISIBLE);
        SetTitleBarTitle(getString(R.string.feedback_title));
        if (getArguments() != null)
        {
            mFeedBackBean = (FeedBackBean)getArguments().getSerializable("data");
        }


        if(mFeedBackBean == null)
        {
            mFeedBackBean = new FeedBackBean();
        }else
        {
            // A bean passed in with an image path shows that picture straight away; an empty path
            // leaves the add icon in place.
            SetSelectPic(mFeedBackBean.getLocalImgPath());
        }

        // Unregistered in onDestroy; until then event code RX_FEED_IMG_DELETE resets the picture
        // slot.
        EventBus.getDefault().register(this);

        getBind().feedbackEtx.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Shows the current length over 500, so 12 typed characters display "12/500"; the
                // 500 is only displayed, not enforced here.
                getBind().wordCountTv.setText(s.length() +"/500");
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        getBind().llSendImgIcon.setOnClickListener(this);
        getBind().feedbackSubmit.setOnClickListener(this);
        getBind().feedbackQuestionItem.setOnClickListener(this);


        getQuestion();
    }

    private void getQuestion()
    {
        UserApi.getInstance()
                .getFeedbackType(new RequestCallBack<List<FeedBackTypeBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(NetResponse<List<FeedBackTypeBean>> response) {

                        // Only an ok response is stored. Failures and errors leave mDatas null, so
                        // the next tap on the type row shows an error and fetches again.
                        if(response.isOk())
                        {
                            mDatas = response.data;
                        }
                    }

                    @Override
                    public void onError(NetError e) {

                    }
                });
    }


    /**
     * Resets the type, text, picture and contact; resetAddPicBotton also deletes a picked image
     * file when mIsNeedDelete is set.
     */
    private void clearContent()
    {
        mDefaultFeedBackType = null;
        getBind().feedbackQuestionItem.SetRightStr(getString(R.string.feedback_question_type_choose));
        getBind().feedbackEtx.getText().clear();
        resetAddPicBotton();
        getBind().feedbackContactEtx.getText().clear();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // deleteImg runs after unregistering, so a picked image that is still in the slot is
        // removed when the fragment is destroyed.
        if(mFeedBackBean != null)
        {
            deleteImg();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_feedback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMesageEvent(BaseMsgEvent o)
    {
        // Events with any other code are ignored.
        if(o.getCode() == Constant.RX_FEED_IMG_DELETE)
        {
            LogUtils.i(o);
            resetAddPicBotton();
        }
    }

    @Override
    public boolean CanSwipeBack()
    {
        return true;
    }

    @Override
    public void onClick(View v)
    {
        if(v == getBind().llSendImgIcon)
        {
            if(isAddMode)
            {
                // Set before the picker opens, so the file it returns is later deleted on reset or
                // destroy.
                mIsNeedDelete = true;
                ((FeedBackActivity)getActivity()).SeleteLocationPhoto(false,false);
            }else
            {
                // In view mode the current local path is passed to the viewer under "imgUrl".
                IntentUtil.goTo(mContext,FeedImageViewerActivity.class,new IntentUtil.DataBuilder().putString("imgUrl",mFeedBackBean.getLocalImgPath()).build());
            }

        }else
            if(v == getBind().feedbackSubmit)
        {
            // Checks run in order, type first and then text length; the first failure shows an
            // error and returns without sending a request.
            if(mDefaultFeedBackType == null)
            {
                ((TellanorBaseActivity)getActivity()).showError(getString(R.string.feedback_question_type_not_choose));
                return;
            }

            // Length counts raw characters, spaces included: 9 characters are rejected and 10
            // pass.
            if(getBind().feedbackEtx.getText().toString().length() < 10)
            {
                ((TellanorBaseActivity)getActivity()).showError(getString(R.string.feedback_content_length_err_refer));
                return;
            }


            String content = getBind().feedbackEtx.getText().toString();
            String contact = getBind().feedbackContactEtx.getText().toString();

            File file = null;
            // With no picture the file stays null, but the bean's file time is still passed.
            if(!TextUtils.isEmpty(mFeedBackBean.getLocalImgPath()))
            {
                file = new File(mFeedBackBean.getLocalImgPath());
            }



            UserApi.getInstance()
                    .feedback(content, contact, mDefaultFeedBackType.getId(), file, mFeedBackBean.getFileTime(),
                            new RequestCallBack<List<CostHistoryBean>>() {
                                @Override
                                public void onStart() {
                                    showLoading();
                                }

                                @Override
                                public void onFinish(NetResponse<List<CostHistoryBean>> response) {
                                    dismissLoading();
                                    if(response.isOk())
                                    {
                                        // The activity may be gone by the time the response
                                        // arrives, so each UI call checks getActivity first.
                                        if(getActivity() != null) {
                                            ((TellanorBaseActivity) getActivity()).showMessage(getString(R.string.feedback_suc));
                                        }
                                        // The 600 ms delay keeps the success message visible
                                        // before the form is cleared and the activity closes.
                                        // Clearing also deletes a picked image. A screen the user
                                        // has left in the meantime is not touched.
                                        TellanorApplication.getContext().getMainHandler().postDelayed(() ->
                                        {
                                            if(getActivity() != null)
                                            {
                                                clearContent();
                                                getActivity().finish();;
                                            }
                                        }, 600);

                                    }else if(getActivity() != null)
                                    {
                                        ((TellanorBaseActivity)getActivity()).showMessage(response.netMessage.msg);
                                    }
                                }

                                @Override
                                public void onError(NetError e) {
                                    dismissLoading();
                                    if(getActivity() != null)
                                    {
                                        ((TellanorBaseActivity)getActivity()).showMessage(e.errMsg);
                                    }

                                }
                            });

        }else
            if(v == getBind().feedbackQuestionItem)
        {
            // mDatas is null until the type fetch has succeeded once.
            if(mDatas != null)
            {
                // Passes the current choice so the list can mark it, and this fragment as the
                // listener that receives the new choice.
                start(FeedBackListFragment.newInstance(mDatas,mDefaultFeedBackType, this));
            }else
            {
                ((TellanorBaseActivity)getActivity()).showError(getString(R.string.feedback_question_null));
                // Starts a new fetch; the user has to tap again once it has arrived.
                getQuestion();
            }
        }
    }

    /**
     * A null or empty path is ignored and the slot is left as it is; otherwise the slot switches
     * to view mode and shows the image.
     */
    public void SetSelectPic(String path)
    {
        if(!TextUtils.isEmpty(path))
        {
            mFeedBackBean.setLocalImgPath(path);
            isAddMode = false;

            // The stored path is parsed as a URI for the image view.
            getBind().sendImgIcon.setImageURI(Uri.parse(mFeedBackBean.getLocalImgPath()));
            getBind().vAdd.setVisibility(View.GONE);
        }
    }

    /**
     * deleteImg runs before the path is cleared, so it removes the old file rather than an empty
     * path.
     */
    public void resetAddPicBotton()
    {
        isAddMode = true;
        deleteImg();
        mFeedBackBean.setLocalImgPath("");
        getBind().sendImgIcon.setImageResource(R.drawable.bg_my_feedback_add);
        getBind().vAdd.setVisibility(View.VISIBLE);
    }

    private void deleteImg()
    {
        if(mIsNeedDelete)
            FileUtils.deleteFile(mFeedBackBean.getLocalImgPath());
    }

    @Override
    public void onListFragmentInteraction(FeedBackTypeBean item)
    {
        mDefaultFeedBackType = item;
        // Any item is stored as the choice, but only an id above 0 updates the row label; with an
        // id of 0 or below the label keeps its previous text, yet submit still accepts the choice.
        if(mDefaultFeedBackType.getId() > 0)
        {
            getBind().feedbackQuestionItem.SetRightStr(mDefaultFeedBackType.getContent());
        }

    }
}
