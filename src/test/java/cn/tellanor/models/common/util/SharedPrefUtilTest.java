package cn.tellanor.models.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilTest {

    @Test
    public void putsAreStagedUntilCommitThenStored() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefUtil prefs = new SharedPrefUtil(context, "test_prefs");
        prefs.putString("name", "pc-1");
        prefs.putInt("count", 3);
        assertEquals("staged only", "none", prefs.getString("name", "none"));
        prefs.commit();
        assertEquals("pc-1", prefs.getString("name", "none"));
        assertEquals(3, new SharedPrefUtil(context, "test_prefs").getInt("count", 0));
    }
}
