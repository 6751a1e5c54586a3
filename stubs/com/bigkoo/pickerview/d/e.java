/* Stand-in for the picker library: a time picker's wheels moved. */
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface e {
    void onTimeSelectChanged(Date date);
}
