/*
 * Positive-button listener for the dialog that PosterShareClickListener shows after saving a
 * poster; the dialog closes itself on the press, and onClick adds nothing.
 */
package com.bratetra.skywheel.activity;

import android.content.DialogInterface;

public class PosterDialogClickListener implements DialogInterface.OnClickListener {

    final PosterShareClickListener host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    PosterDialogClickListener(PosterShareClickListener host){
        this.host = host;
    }
}
