/*
 * Builds the about box as a plain alert dialog, with the app name as title and the about text as
 * message; no buttons are set here.
 */
package com.elrator.imeisorgulama;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class AboutDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .create();
    }
}
