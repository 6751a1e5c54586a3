/* Stand-in for the picker library: a time picker's confirmed time. */
package com.bigkoo.pickerview.d;

import android.view.View;
import java.util.Date;

public interface f {
    void onTimeSelect(Date date, View v);
}
