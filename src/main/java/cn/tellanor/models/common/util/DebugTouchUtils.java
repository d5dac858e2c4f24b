/*
 * Detects a hidden debug gesture in two ways and reports both through onDebugTouchSuccess, which
 * subclasses override. Callers feed touch type codes into update, which matches them against the
 * src sequence. A shake of the device, measured by the nested accelerometer helper, fires the same
 * hook at once and leaves the touch match untouched. The helper registers with the sensor service
 * as soon as DebugTouchUtils is built, so stop is needed to release it.
 */
package cn.tellanor.models.common.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class DebugTouchUtils {


    /**
     * Codes passed to update. Only DOWN and DOUBLE appear in src, so UP, LONG_PRESS or PRESS
     * always sets index back to 0.
     */
    int DOWN = 1;
    int UP = 2;
    int LONG_PRESS = 3;
    int PRESS = 4;
    int DOUBLE = 5;
    /**
     * Expected order is DOWN, DOUBLE, DOWN. index counts how many of these have matched in a row
     * and stays between 0 and src.length - 1.
     */
    int[] src= new int[]{DOWN,DOUBLE,DOWN};
    private GestureDetector detector=null;
    private SensorManagerHelper shakeHelper;


    long lastTime=-1;
    int index=0;

    public DebugTouchUtils(Context context)
    {
        // 摇晃手机同样触发调试入口
        shakeHelper = new SensorManagerHelper(context);
        shakeHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                onDebugTouchSuccess();
            }
        });
    }

    /**
     * Advances one step when type is the next expected one. On the last step it fires
     * onDebugTouchSuccess and restarts. A mismatch resets to the start and then tests type
     * against src[0]. So DOWN, DOWN, DOUBLE, DOWN fires: the second DOWN begins a new match.
     */
    public void update(int type)
    {
        if(src[index]==type)
        {
            LogUtils.i("update = "+type);
            if(index==(src.length-1)) {
                onDebugTouchSuccess();
                // The hook runs before index returns to 0, so the next DOWN starts a fresh run and
                // the sequence can fire again.
                index=0;
            }else
            {
                index++;
            }
        }else
        {
            // Example: at index 2, expecting DOWN, a DOUBLE gives 0 because DOUBLE is not src[0].
            index=(src[0]==type)?1:0;
        }

    }


    /** Unregisters the shake listener; the owner calls it when it is destroyed. */
    public void stop() {
        shakeHelper.stop();
    }

    /**
     * Empty hook called for a completed touch sequence and for each detected shake; subclasses
     * override it to react.
     */
    protected void onDebugTouchSuccess() {

    }

    public boolean onTouchEvent(MotionEvent event){


        return true;
    }


    /**
     * Listens to the accelerometer and calls onShake when the reading changes fast enough between
     * samples. Registration already happens inside the constructor, through start.
     */
    public static class SensorManagerHelper
            implements SensorEventListener {

        private Context context;
        private SensorManager sensorManager;
        private Sensor sensor;

        private float lastX;
        private float lastY;
        private float lastZ;

        /**
         * Starts at 0, so the first sample's interval is the whole current epoch time in
         * milliseconds. Its speed is then near zero and never fires.
         */
        private long lastUpdateTime;
        // 加速度感应器，每50毫秒算一次
        private static final int UPTATE_INTERVAL_TIME = 50;
        // 速度阈值，当摇晃速度达到这值后产生作用
        private static final int SPEED_SHRESHOLD = 5000;
        private OnShakeListener onShakeListener;

        public SensorManagerHelper(Context context) {
            this.context = context;
            start();
        }
        public void start() {
            // 获得传感器管理器
            sensorManager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null)
                // 获得加速度传感器
                sensor = sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 注册
            if (sensor != null)
                sensorManager.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_GAME);
        }

        public void stop() {
            sensorManager.unregisterListener(this);
        }

        public void setOnShakeListener(OnShakeListener listener) {
            onShakeListener = listener;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentUpdateTime = System.currentTimeMillis();

            long timeInterval = currentUpdateTime - lastUpdateTime;

            // Samples closer than 50 ms to the last accepted one are dropped without updating any
            // stored value.
            if (timeInterval < UPTATE_INTERVAL_TIME)
                return;

            lastUpdateTime = currentUpdateTime;

            // 传感器信息改变时执行该方法
            float[] values = event.values;
            float x = values[0]; // x轴方向的重力加速度，向右为正
            float y = values[1]; // y轴方向的重力加速度，向前为正
            float z = values[2]; // z轴方向的重力加速度，向上为正

            // 计算三方向上的位移
            float moveX = x - lastX;
            float moveY = y - lastY;
            float moveZ = z - lastZ;

            // 记录当前值为上次值
            lastX = x;
            lastY = y;
            lastZ = z;

            // Change of the acceleration vector per millisecond, scaled by 10000. Example: a
            // change of 25 m/s² over 50 ms gives 25 / 50 * 10000 = 5000, which just fires; the
            // same change over 100 ms gives 2500 and does not.
            double speed = Math.sqrt(moveX * moveX + moveY * moveY + moveZ * moveZ) / timeInterval * 10000;

            if (speed >= SPEED_SHRESHOLD) {
                // Each accepted sample at or above the threshold fires, so one strong shake can
                // call onShake several times, at most once per 50 ms.
                onShakeListener.onShake();
            }
        }

        public interface OnShakeListener {
            void onShake();
        }

    }



}
