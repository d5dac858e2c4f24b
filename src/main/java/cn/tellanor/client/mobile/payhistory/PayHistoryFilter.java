package cn.tellanor.client.mobile.payhistory;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

import cn.tellanor.cloud.pc.R;

/** The bill history's filter: a month picked (as yyyy-MM) or, with the negative button, the filter cleared. */
public class PayHistoryFilter extends DatePickerDialog {

    public interface PayHistoryFilterListener {
        void onTimeSelected(String strTime);

        void onCancel();
    }

    public PayHistoryFilter(Context context, final PayHistoryFilterListener listener) {
        super(context, new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onTimeSelected(String.format(Locale.ROOT, "%04d-%02d", year, month + 1));
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
    }
}
