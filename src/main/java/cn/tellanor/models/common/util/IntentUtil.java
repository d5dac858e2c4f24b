/*
 * Starts activities from a Context, an Activity or a support Fragment. Every launch puts an int
 * extra named "animMode" and, when an Activity is at hand, plays one of two transition pairs. The
 * static goTo and startForResult overloads all lead into the nine-argument goTo or one of the two
 * startForResult methods. Builder, obtained from the shared instance, gathers the same options and
 * picks result mode in start() when a request code was set. DataBuilder fills the Bundle and
 * stores any object as a Gson JSON string, which getDataFromJson turns back into an object. Each
 * launcher adds flags, then removes flags (API 26 and up only), then puts extras, starts the
 * activity, overrides the transition and finishes the caller last.
 */
package cn.tellanor.models.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.tellanor.gloudutils.R;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntentUtil {


    /**
     * ANIM_DOWN_UP selects the down_to_up/up_to_down animations. Any other value, not only
     * ANIM_LEFT_RIGHT, selects the slide-right-in/slide-left-out pair.
     */
    public static final int ANIM_DOWN_UP = 1;
    public static final int ANIM_LEFT_RIGHT = 2;
    public static IntentUtil mInstance;

    /**
     * Creates the one shared instance on first call. It holds no fields and is needed only to
     * reach the build methods.
     */
    public static synchronized IntentUtil instance() {
        if (mInstance == null) {
            synchronized (IntentUtil.class) {
                if (mInstance == null) {
                    mInstance = new IntentUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * Launches with no added or removed flags and does not finish the caller.
     */
    public static void goTo(Context context, Class tClass, Bundle bundle, int animMode) {
        goTo(context, tClass, bundle, animMode, false);
    }

    /**
     * Every put writes into the single Bundle made in the constructor. build() returns that same
     * Bundle, so puts made after build() still change it.
     */
    public static class DataBuilder {
        Bundle bundle;

        public DataBuilder() {
            bundle = new Bundle();
        }

        /**
         * The value is stored as a JSON string under the key. Read it back with getString and
         * getDataFromJson, giving the matching Type.
         */
        public <T> DataBuilder putJsonData(@Nullable String key, T value) {
            bundle.putString(key, new Gson().toJson(value));
            return this;
        }


        public DataBuilder putInt(@Nullable String key, int value) {
            bundle.putInt(key, value);
            return this;
        }


        public DataBuilder putString(@Nullable String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public DataBuilder putStringArrayList(@Nullable String key, ArrayList<String> value) {
            bundle.putStringArrayList(key, value);
            return this;
        }

        public DataBuilder putFloat(@Nullable String key, float value) {
            bundle.putFloat(key, value);
            return this;
        }


        public DataBuilder putByte(@Nullable String key, byte value) {
            bundle.putByte(key, value);
            return this;
        }


        public DataBuilder putBoolean(@Nullable String key, boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }


        public DataBuilder putSerializable(@Nullable String key, Serializable serializable) {
            bundle.putSerializable(key, serializable);
            return this;
        }

        public DataBuilder putParcelable(@Nullable String key, Parcelable parcelable) {
            bundle.putParcelable(key, parcelable);
            return this;
        }


        public DataBuilder putBundle(@Nullable String key, Bundle value) {
            bundle.putBundle(key, value);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }

    /**
     * Gathers launch options through chained setters. Nothing happens until start().
     */
    public static class Builder {

        private Context mContext;
        private Class mTClass;
        private Bundle mBundle;
        private List<Integer> mAddFlags;
        private List<Integer> mRemoveFlags;
        /**
         * -9527 means no request code was set. A caller that passes -9527 as a real code gets a
         * plain launch without a result.
         */
        private int mRequestCode = -9527;
        /**
         * 动画模式
         */
        private int mAnimMode = ANIM_LEFT_RIGHT;

        /**
         * Set only by the Fragment constructor. With a request code, start() then routes the
         * result to this fragment instead of its activity.
         */
        private Fragment mFragment;

        private boolean mIsFinish = false;

        private DataBuilder mDataBuilder;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The context is read from the fragment at this point. If the fragment is not attached,
         * the context is null and a plain goTo launch later does nothing.
         */
        public Builder(Fragment fragmen) {
            mFragment = fragmen;
            mContext = mFragment.getContext();
        }


        public Builder toClass(Class targetClass) {
            mTClass = targetClass;
            return this;
        }

        /**
         * If a DataBuilder is also given, start() replaces this Bundle with the DataBuilder's.
         */
        public Builder bundle(Bundle bundle) {
            mBundle = bundle;
            return this;
        }

        public Builder bundle(DataBuilder builder) {
            mDataBuilder = builder;
            return this;
        }

        /**
         * Flags are kept in call order. Removals run after every add, so a flag that is both added
         * and removed ends up removed on API 26 and up.
         */
        public Builder addFlag(int flag) {
            if (mAddFlags == null) {
                mAddFlags = new ArrayList<>();
            }
            mAddFlags.add(flag);
            return this;
        }

        public Builder removeFlag(int flag) {
            if (mRemoveFlags == null) {
                mRemoveFlags = new ArrayList<>();
            }
            mRemoveFlags.add(flag);
            return this;
        }

        public Builder animMode(int animMode) {
            mAnimMode = animMode;
            return this;
        }

        public Builder finishActivity(boolean isFinish) {
            mIsFinish = isFinish;
            return this;
        }

        public Builder requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        /**
         * Result mode needs both a request code and either a fragment or an Activity context. Any
         * other combination falls through to a plain launch, which drops the request code.
         */
        public void start() {
            if (mDataBuilder != null) {
                mBundle = mDataBuilder.build();
            }

            if (mRequestCode != -9527) {
                if (mFragment != null) {
                    startForResult(mFragment, mTClass, mBundle, mAnimMode, mAddFlags, mRemoveFlags, mIsFinish, mRequestCode);
                    return;
                } else if (mContext instanceof Activity) {
                    startForResult((Activity) mContext, mTClass, mBundle, mAnimMode, mAddFlags, mRemoveFlags, mIsFinish, mRequestCode);
                    return;
                }
            }

            goTo(mContext, mTClass, mBundle, mAnimMode, mAddFlags, mRemoveFlags, mIsFinish);

        }

    }


    /**
     * Instance methods, which is why callers reach them through instance().
     */
    public Builder build(Context context) {
        return new Builder(context);
    }

    public Builder build(Fragment fragment) {
        return new Builder(fragment);
    }


    /**
     * Does nothing unless the fragment is attached to an activity. The host activity plays the
     * transition and is the one finished.
     */
    public static void startForResult(Fragment fragment, Class tClass, Bundle bundle, int animMode, List<Integer> addFlags, List<Integer> romoveFlags, boolean isFinishAc, int requestCode) {
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getContext(), tClass);
            if (addFlags != null) {
                for (Integer flag : addFlags) {
                    intent.addFlags(flag);
                }
            }

            // Intent.removeFlags exists only from API 26 (O), so on older devices removals are
            // skipped and added flags stay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (romoveFlags != null) {
                    for (Integer flag : romoveFlags) {
                        intent.removeFlags(flag);
                    }
                }
            }

            // Put before the bundle's extras, so a bundle key "animMode" would overwrite this
            // value.
            intent.putExtra("animMode", animMode);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            fragment.startActivityForResult(intent, requestCode);
            // overridePendingTransition has to follow the start call directly to apply to this
            // launch.
            if (animMode == ANIM_DOWN_UP) {
                LogUtils.i("IntentUtil", "animMode overridePendingTransition up_to_down");
                fragment.getActivity().overridePendingTransition(R.anim.down_to_up, R.anim.up_to_down);
            } else {
                LogUtils.i("IntentUtil", "animMode overridePendingTransition left to right");
                fragment.getActivity().overridePendingTransition(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
            }
            if (isFinishAc && fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }


    /**
     * Same steps as the Fragment version, but the result goes to the activity and a null activity
     * ends the call at once.
     */
    public static void startForResult(Activity activity, Class tClass, Bundle bundle, int animMode, List<Integer> addFlags, List<Integer> romoveFlags, boolean isFinishAc, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(activity, tClass);
        if (addFlags != null) {
            for (Integer flag : addFlags) {
                intent.addFlags(flag);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (romoveFlags != null) {
                for (Integer flag : romoveFlags) {
                    intent.removeFlags(flag);
                }
            }
        }

        intent.putExtra("animMode", animMode);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (animMode == ANIM_DOWN_UP) {
            LogUtils.i("IntentUtil", "animMode overridePendingTransition up_to_down");
            activity.overridePendingTransition(R.anim.down_to_up, R.anim.up_to_down);
        } else {
            LogUtils.i("IntentUtil", "animMode overridePendingTransition left to right");
            activity.overridePendingTransition(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
        }
        if (isFinishAc) {
            activity.finish();
        }
    }


    public static void goTo(Context context, Class tClass, Bundle bundle, int animMode, List<Integer> addFlags, List<Integer> romoveFlags, boolean isFinishAc, boolean needResultMode, int requestCode) {

        // A null context, such as an unattached fragment's, launches nothing.
        if (context == null) return;

        Intent intent = new Intent(context, tClass);
        if (addFlags != null) {
            for (Integer flag : addFlags) {
                intent.addFlags(flag);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (romoveFlags != null) {
                for (Integer flag : romoveFlags) {
                    intent.removeFlags(flag);
                }
            }
        }

        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("animMode", animMode);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Starts for a result only when both conditions hold. In every other case the activity
        // starts normally and requestCode is ignored.
        boolean isActivity = context instanceof Activity;
        if (isActivity && needResultMode) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        // A non-Activity context gets no transition override and is never finished.
        if (animMode == ANIM_DOWN_UP) {
            if (isActivity) {
                LogUtils.i("IntentUtil", "animMode overridePendingTransition up_to_down");
                ((Activity) context).overridePendingTransition(R.anim.down_to_up, R.anim.up_to_down);
            }
        } else {
            if (isActivity) {
                LogUtils.i("IntentUtil", "animMode overridePendingTransition left to right");
                ((Activity) context).overridePendingTransition(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
            }
        }
        if (isFinishAc && isActivity) {
            ((Activity) context).finish();
        }
    }

    public static void goTo(Context context, Class tClass, Bundle bundle, int animMode, List<Integer> addFlags, List<Integer> romoveFlags, boolean isFinishAc) {
        // needResultMode is false, so the 0 request code is never used.
        goTo(context, tClass, bundle, animMode, addFlags, romoveFlags, isFinishAc, false, 0);
    }


    /**
     * Launches with no added or removed flags.
     */
    public static void goTo(Context context, Class tClass, Bundle bundle, int animMode, boolean isFinishAc) {
        goTo(context, tClass, bundle, animMode, null, null, isFinishAc);
    }

    /**
     * Launches with no extras besides animMode.
     */
    public static void goTo(Context context, Class tClass, int animMode) {
        goTo(context, tClass, null, animMode);
    }


    /**
     * Uses the left-right transition and leaves the caller open.
     */
    public static void goTo(Context context, Class tClass, Bundle bundle) {
        goTo(context, tClass, bundle, ANIM_LEFT_RIGHT);
    }

    /**
     * The only goTo overload that turns on result mode, which takes effect only when context is an
     * Activity.
     */
    public static void goTo(Context context, Class tClass, Bundle bundle, boolean needResultMode, int requestCode) {
        goTo(context, tClass, bundle, ANIM_LEFT_RIGHT, null, null, false, needResultMode, requestCode);
    }


    /**
     * Launches with no extras besides animMode, the default transition, and leaves the caller
     * open.
     */
    public static void goTo(Context context, Class tClass) {
        goTo(context, tClass, null);
    }


    /**
     * Uses the default transition and may finish the caller.
     */
    public static void goTo(Context context, Class tClass, boolean isFinishAc) {
        goTo(context, tClass, null, ANIM_LEFT_RIGHT, isFinishAc);
    }


    /**
     * Looks the class up by its fully qualified name. An unknown name prints the stack trace and
     * launches nothing.
     */
    public static void goTo(Context context, String tClass, Bundle bundle) {
        try {
            goTo(context, Class.forName(tClass), bundle);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as above, without extras.
     */
    public static void goTo(Context context, String tClass) {
        try {
            goTo(context, Class.forName(tClass), null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reverses putJsonData. Passing a Type, not a Class, lets a generic type such as a list of
     * beans be rebuilt, and the result is cast to whatever T the caller expects.
     */
    public static <T> T getDataFromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

}
