/*
 * Builds and shows a transparent dialog for one park's charging equipment, which closes on a touch
 * outside it. The park's abnormal code picks one of two layouts. Codes 0 and 2 fill in the
 * equipment name plus voltage, current and energy readings and show their rows. Code 1 and any
 * other value show only the name and swap the reading rows for the textNullNetwork view. The
 * dialog is already showing when it is returned, so the caller can dismiss it.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

public class ParkDialogs {

    public static Dialog showParkDialog(Activity activity, PlugApi.StationParkInfoData park) {
        Dialog dialog = new Dialog(activity, R.style.Theme_Transparent);
        dialog.setContentView(R.layout.dialog_plug_park_info);
        dialog.setCanceledOnTouchOutside(true);
        // Each branch sets the visibility of all four rows, so the result does not depend on what
        // the layout shows by default.
        switch (park.getAbnormal()) {
            // Readings get unit suffixes through %s, e.g. a voltage of 220 becomes "220V" and an
            // electricity value of 3.5 becomes "3.5度".
            case 0:
                ((TextView) dialog.findViewById(R.id.txt_title)).setText(park.getEquipmentName());
                ((TextView) dialog.findViewById(R.id.txt_voltage)).setText(String.format("%sV", park.getVoltage()));
                ((TextView) dialog.findViewById(R.id.txt_current)).setText(String.format("%sA", park.getCurrent()));
                ((TextView) dialog.findViewById(R.id.txt_electricity)).setText(String.format("%s度", park.getElectricity()));
                dialog.findViewById(R.id.layoutVoltage).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.layoutCurrency).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.layoutElectricity).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.textNullNetwork).setVisibility(View.GONE);
                break;
            // Only the title is filled in; the reading text views keep their layout text, but
            // their rows are hidden.
            case 1:
                ((TextView) dialog.findViewById(R.id.txt_title)).setText(park.getEquipmentName());
                dialog.findViewById(R.id.layoutVoltage).setVisibility(View.GONE);
                dialog.findViewById(R.id.layoutCurrency).setVisibility(View.GONE);
                dialog.findViewById(R.id.layoutElectricity).setVisibility(View.GONE);
                dialog.findViewById(R.id.textNullNetwork).setVisibility(View.VISIBLE);
                break;
            // Shows the same content as code 0.
            case 2:
                ((TextView) dialog.findViewById(R.id.txt_title)).setText(park.getEquipmentName());
                ((TextView) dialog.findViewById(R.id.txt_voltage)).setText(String.format("%sV", park.getVoltage()));
                ((TextView) dialog.findViewById(R.id.txt_current)).setText(String.format("%sA", park.getCurrent()));
                ((TextView) dialog.findViewById(R.id.txt_electricity)).setText(String.format("%s度", park.getElectricity()));
                dialog.findViewById(R.id.layoutVoltage).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.layoutCurrency).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.layoutElectricity).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.textNullNetwork).setVisibility(View.GONE);
                break;
            // Any code not listed gets the same layout as code 1.
            default:
                ((TextView) dialog.findViewById(R.id.txt_title)).setText(park.getEquipmentName());
                dialog.findViewById(R.id.layoutVoltage).setVisibility(View.GONE);
                dialog.findViewById(R.id.layoutCurrency).setVisibility(View.GONE);
                dialog.findViewById(R.id.layoutElectricity).setVisibility(View.GONE);
                dialog.findViewById(R.id.textNullNetwork).setVisibility(View.VISIBLE);
                break;
        }
        dialog.show();
        return dialog;
    }
}
