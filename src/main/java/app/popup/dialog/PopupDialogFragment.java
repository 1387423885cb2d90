/*
 * Shows a popup built from the custom_dialog_fragment layout, filled with a title, two messages
 * and two bitmaps from the fragment arguments, and hides each item that is missing or empty. The
 * request code given to newInstance is stored as the target request code and returned with every
 * result. The OK button reports RESULT_OK. The cancel button and back-press report
 * RESULT_CANCELED. The cancel button is shown only when the fragment tag is something other than
 * "HIDE_CANCEL_BUTTON".
 */
package app.popup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gmail.grasslandmouse.popupcalc.R;

/**
 * Reports OK, cancel and back-press to a DialogResultListener. When both the host activity and the
 * parent fragment implement it, only the activity is told.
 */
public class PopupDialogFragment extends DialogFragment {

    /**
     * The arguments start as an empty bundle, so every text and image is hidden until a bundle
     * from createArgs is set with setArguments.
     */
    public static PopupDialogFragment newInstance(int requestCode) {
        Bundle args = new Bundle();
        PopupDialogFragment fragment = new PopupDialogFragment();
        fragment.setArguments(args);
        // Clear the target fragment and keep only the request code.
        // This code is passed back in every onDialogResult call.
        fragment.setTargetFragment(null, requestCode);
        return fragment;
    }

    /**
     * Set by onCreateDialog. onPause and both button listeners dismiss the dialog through this
     * field.
     */
    public Dialog dialog;

    @Override
    public void onPause() {
        // dialog is assigned only on onCreateDialog's full path, so it is still null if it returned
        // early.
        super.onPause();
        // Dismissing here closes the popup whenever the fragment pauses.
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for back-press or an outside touch. The buttons call dismiss rather than cancel, so
        // this path does not run for them and no result is reported twice.
        FragmentActivity activity = getActivity();
        Fragment parentFragment = getParentFragment();

        DialogResultListener listener = null;
        if(parentFragment instanceof DialogResultListener) {
            listener = (DialogResultListener) parentFragment;
        }

        // Checked after the parent fragment, so the activity wins when both are listeners.
        if(activity instanceof DialogResultListener) {
            listener = (DialogResultListener) activity;
        }

        if(listener != null) {
            // Only the request code and the cancel result are passed; data is always null.
            listener.onDialogResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }


    /**
     * The keys must match the ones onCreateDialog reads.
     */
    public Bundle createArgs(String title, String message1, String message2, Bitmap bmp_1, Bitmap bmp_2) {
        // Either bitmap may be null; a null bitmap hides its image view.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message1", message1);
        args.putString("message2", message2);
        args.putParcelable("data1", bmp_1);
        args.putParcelable("data2", bmp_2);

        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Activity activity = getActivity();
        Fragment parentFragment = getParentFragment();
        // With no activity or no arguments, a plain themed dialog is returned, with no custom
        // layout, buttons or result reporting.
        if(activity == null || args == null) {

            return new Dialog(requireContext(), getTheme());
        }

        dialog = new Dialog(getActivity());
        if(dialog.getWindow() == null) {
            throw new RuntimeException("null returned from getActivity()");
        }
        // requestFeature has to run before setContentView, because Android rejects window features
        // once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.setContentView(R.layout.custom_dialog_fragment);
        // A transparent window background removes the default dialog backdrop, so only the
        // layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = dialog.findViewById(R.id.title);
        TextView descriptionText1 = dialog.findViewById(R.id.description_text1);
        TextView descriptionText2 = dialog.findViewById(R.id.description_text2);
        View borderLine = dialog.findViewById(R.id.borderline);
        ImageView descriptionImg = dialog.findViewById(R.id.switch_img);
        ImageView descriptionImg2 = dialog.findViewById(R.id.switch_img2);
        Button cancelButton = dialog.findViewById(R.id.cancel_button);


        // Without a tag the cancel button is hidden as well.
        String choice = getTag();
        if(choice == null) choice = "HIDE_CANCEL_BUTTON";
        // Any other tag, for example one given when the fragment is shown, keeps the cancel button
        // visible.
        if(choice.equals("HIDE_CANCEL_BUTTON")) {
            cancelButton.setVisibility(View.GONE);
        }


        String title = args.getString("title");
        String msg1 = args.getString("message1");
        String msg2 = args.getString("message2");
        Bitmap data1 = args.getParcelable("data1");
        Bitmap data2 = args.getParcelable("data2");

        // An empty title also turns the border line transparent, so no separator is left under the
        // hidden title.
        if (title == null || title.equals("")) {
            titleText.setVisibility(View.GONE);
            borderLine.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        }

        if(msg1 == null || msg1.equals(""))
            descriptionText1.setVisibility(View.GONE);

        if(msg2 == null || msg2.equals(""))
            descriptionText2.setVisibility(View.GONE);

        if(data1 == null)
            descriptionImg.setVisibility(View.GONE);

        if(data2 == null)
            descriptionImg2.setVisibility(View.GONE);

        // Text and images are set even on hidden views; a null string gives empty text, and a null
        // bitmap clears the image.
        titleText.setText(args.getString("title"));
        descriptionText1.setText(args.getString("message1"));
        descriptionText2.setText(args.getString("message2"));
        descriptionImg.setImageBitmap(data1);
        descriptionImg2.setImageBitmap(data2);

        // The listeners report to the activity and parent fragment captured when the dialog was
        // built.
        final Activity hostActivity = activity;
        final Fragment parent = parentFragment;

        // Dismisses first, then picks the listener the same way onCancel does, preferring the
        // activity over the parent fragment.
        dialog.findViewById(R.id.okay_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

                DialogResultListener listener = null;
                if(parent instanceof DialogResultListener) {
                    listener = (DialogResultListener) parent;
                }

                if(hostActivity instanceof DialogResultListener) {
                    listener = (DialogResultListener) hostActivity;
                }

                if(listener != null) {
                    // getTargetRequestCode returns the code stored by newInstance.
                    listener.onDialogResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                }
            }
        });

        // Mirrors the OK button but reports RESULT_CANCELED, the same result back-press produces.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                DialogResultListener listener = null;
                if(parent instanceof DialogResultListener) {
                    listener = (DialogResultListener) parent;
                }

                if(hostActivity instanceof DialogResultListener) {
                    listener = (DialogResultListener) hostActivity;
                }

                if(listener != null) {
                    listener.onDialogResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                }
            }
        });

        return dialog;
    }
}
