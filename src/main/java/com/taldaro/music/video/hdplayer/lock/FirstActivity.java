/*
 * Shows a calculator keypad that also works as a four-character PIN lock, and loads one native ad
 * chosen by the first entry of Player_MyApp.adConfigs. Each key appends to inputField, and the
 * TextWatcher on that same field handles every non-empty change. It folds the text into
 * firstOperand through applyPendingOperation, mirrors the result in infoTextView, and finishes the
 * activity when the result or the typed text equals the value AppUtils.getString returns for
 * "password". Operator keys, '=' and the watcher all share firstOperand, operand and
 * pendingOperator. The static lockUnlocked flag, cleared in onResume, keeps a match from calling
 * finish() more than once per resume.
 */
package com.taldaro.music.video.hdplayer.lock;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import app.ads.lock.FirstActivityNativeAdListener;
import app.ads.lock.FirstActivityNativeTemplateBinder;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.ph2;
import d.e.b.b.e.a.sh2;
import d.e.b.b.e.a.ta;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.z4;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;

public class FirstActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it. A match sets it just before calling finish(), and only
     * onResume clears it, so later text changes that also match do not call finish() again.
     */
    public static boolean lockUnlocked = false;

    /**
     * The TextWatcher added in onCreate is attached to this same view, so every setText on it,
     * including clearing, runs afterTextChanged again.
     */
    public EditText inputField;
    public TextView infoTextView;
    public ImageView dotButton;
    public TextView zeroText;
    public TextView doubleZeroText;
    public TextView oneText;
    public TextView twoText;
    public TextView threeText;
    public TextView fourText;
    public TextView fiveText;
    public TextView sixText;
    public TextView sevenText;
    public TextView eightText;
    public TextView nineText;
    public ImageView addButton;
    public ImageView minusButton;
    public ImageView multiplyButton;
    public ImageView divisionButton;
    public TextView equalButton;
    public TextView clearButton;
    public ImageView clearImage;
    /**
     * NaN means no left operand is held, and applyPendingOperation then parses the typed text into
     * it instead of combining. Each non-matching check sets it back to NaN.
     */
    public double firstOperand = Double.NaN;
    /**
     * Right-hand value parsed in applyPendingOperation. The text clear key sets it to NaN, and the
     * next fold overwrites that.
     */
    public double operand;
    /**
     * Starts as the char zero value and is set to '0' after each reset. Neither matches + - * /,
     * so a fold in that state keeps firstOperand as it is.
     */
    public char pendingOperator;
    /**
     * Pattern "#.##########" allows up to ten fraction digits and drops trailing zeros, so 36.0
     * formats as "36" and can equal a stored PIN made of digits.
     */
    public DecimalFormat decimalFormat;
    public TextView titleView;

    /**
     * Set only when the first ad config asks for "fb". nativeAdContainer and nativeAdLayout are
     * not assigned anywhere in this class.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdContainer;
    public NativeAdLayout nativeAdLayout;

    /**
     * The password_set_alert_layout dialog is built as not cancelable, so only its Okay button
     * closes it. Its views are looked up after show(), and msg is written after the click listener
     * is attached.
     */
    public void showMessageDialog(String msg) {
        final DialogPlus dialog;
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(FirstActivity.this);
        dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        dialogBuilder.setCancelable(false);
        dialog = dialogBuilder.create();

        dialog.show();

        Button btnOkay = (Button) dialog.findViewById(R.id.btnOkay);

        btnOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

    }

    /**
     * When MainActivity.hiddenMode is true, Back opens MainActivity without finishing this
     * activity, so it stays under it. Otherwise the default back handling runs. Any exception from
     * either path is printed and swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            if (MainActivity.hiddenMode) {
                final Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                super.onBackPressed();
            }

        } catch (NullPointerException npe) {
            npe.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decimalFormat = new DecimalFormat("#.##########");

        setContentView(R.layout.first_activity);

        // Only the first config entry is read. "admob" and "fb" each pick an ad path, and any
        // other value loads no ad.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("admob")) {
                MobileAds.initialize(this, Player_MyApp.adConfigs.get(0).admobAppId);
                String unitId = Player_MyApp.adConfigs.get(0).admobNativeId;
                // Build the native ad loader, attach the loaded listener and request an ad
                AppUtils.checkNotNull(this, "context cannot be null");
                ph2 clientFactory = yh2.j.b;
                ta adapterCreator = new ta();
                AdLoader adLoader = null;
                ji2 loaderBuilder = new sh2(clientFactory, this, unitId, adapterCreator).b(this, false);
                FirstActivityNativeTemplateBinder adLoadedListener = new FirstActivityNativeTemplateBinder(this);
                // A RemoteException here or in the build step below is logged and leaves adLoader
                // null, so the null check skips the ad request.
                try {
                    loaderBuilder.Y1(new z4(adLoadedListener));
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to add google native ad listener", e);
                }
                try {
                    adLoader = new AdLoader(this, loaderBuilder.L1());
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to build AdLoader.", e);
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            }
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("fb")) {
                // Uses the nativeBanner id from the same config entry, and hands this activity to
                // the listener that receives the loaded ad.
                nativeBannerAd = new NativeBannerAd(FirstActivity.this, Player_MyApp.adConfigs.get(0).nativeBanner);

                nativeBannerAd.setAdListener(new FirstActivityNativeAdListener(FirstActivity.this));
                nativeBannerAd.loadAd();
            }

        }


        // R.id.editText is also the view the TextWatcher is added to further down.
        inputField = findViewById(R.id.editText);
        infoTextView = findViewById(R.id.infoTextView);
        dotButton = findViewById(R.id.tv_Dot);
        zeroText = findViewById(R.id.tv_Zero);
        doubleZeroText = findViewById(R.id.tv_Doublezero);
        oneText = findViewById(R.id.tv_One);
        twoText = findViewById(R.id.tv_Two);
        threeText = findViewById(R.id.tv_Three);
        fourText = findViewById(R.id.tv_Foure);
        fiveText = findViewById(R.id.tv_Five);
        sixText = findViewById(R.id.tv_Six);
        sevenText = findViewById(R.id.tv_Seven);
        eightText = findViewById(R.id.tv_Eight);
        nineText = findViewById(R.id.tv_Nine);
        addButton = findViewById(R.id.iv_Add);
        minusButton = findViewById(R.id.iv_Minuse);
        multiplyButton = findViewById(R.id.iv_Multiplication);
        divisionButton = findViewById(R.id.iv_Division);
        clearImage = findViewById(R.id.iv_clear);
        equalButton = findViewById(R.id.iv_Equal);
        clearButton = findViewById(R.id.tv_Clear);
        titleView = findViewById(R.id.title);


        String intentStr = getIntent().getStringExtra("screen");


        // Digit and dot keys only append text, and each append runs the TextWatcher, which does
        // the computing. Text that Double.parseDouble rejects, such as "1.2.", is handled as
        // described for applyPendingOperation.
        dotButton.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "."));


        zeroText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "0"));
        // Adds two characters at once, so three characters jump to five. For example, "123"
        // becomes "12300", which the watcher rejects as longer than four.
        doubleZeroText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "00"));
        oneText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "1"));
        twoText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "2"));
        threeText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "3"));
        fourText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "4"));
        fiveText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "5"));
        sixText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "6"));
        sevenText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "7"));
        eightText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "8"));
        nineText.setOnClickListener(view -> inputField.setText(inputField.getText().toString() + "9"));

        // Each operator key folds the current text into firstOperand, records the sign, shows the
        // held value followed by the sign, and clears the field. For example, typing 12 and then +
        // shows "12+". The empty field makes the watcher return early, so the held value waits for
        // the next digit.
        addButton.setOnClickListener(view -> {
            applyPendingOperation();
            pendingOperator = '+';
            infoTextView.setText(decimalFormat.format(firstOperand) + "+");
            inputField.setText(null);
        });
        minusButton.setOnClickListener(view -> {
            applyPendingOperation();
            pendingOperator = '-';
            infoTextView.setText(decimalFormat.format(firstOperand) + "-");
            inputField.setText(null);
        });
        multiplyButton.setOnClickListener(view -> {
            applyPendingOperation();
            pendingOperator = '*';
            infoTextView.setText(decimalFormat.format(firstOperand) + "*");

            inputField.setText(null);
        });
        divisionButton.setOnClickListener(view -> {
            applyPendingOperation();
            pendingOperator = '/';
            infoTextView.setText(decimalFormat.format(firstOperand) + "/");
            inputField.setText(null);
        });

        // Input must be exactly four characters, or it is rejected and cleared. When
        // AppUtils.getString returns "" for "password", the entry goes to AppUtils.putString only
        // after Okay is pressed, so the text in inputField at that moment is what is passed.
        equalButton.setOnClickListener(v -> {

                    if (inputField.length() != 4) {

                        showMessageDialog("Password length must be 4");
                        inputField.setText("");
                    } else {
                        String password1 = AppUtils.getString(FirstActivity.this, "password");
                        if (password1.equals("")) {

                            final DialogPlus dialog;
                            DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(FirstActivity.this);
                            dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                            dialogBuilder.setCancelable(false);
                            dialog = dialogBuilder.create();

                            dialog.show();

                            Button btnOkay = (Button) dialog.findViewById(R.id.btnOkay);


                            btnOkay.setOnClickListener(v1 -> {
                                AppUtils.putString(FirstActivity.this, "password", inputField.getText().toString());

                                inputField.setText("");
                                infoTextView.setText("");

                                dialog.dismiss();
                            });
                            TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
                            tvMsg.setText("Enter your password again and press '=' to confirm and Enter into Locker.");
                        } else {


                            // Folds before comparing, so either the typed text or the computed
                            // value may equal the stored PIN. A match shows nothing in this
                            // branch.
                            applyPendingOperation();

                            if (!AppUtils.getString(FirstActivity.this, "password").equals(inputField.getText().toString())) {
                                if (!AppUtils.getString(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {
                                    showMessageDialog("Password does not match try again!");
                                }
                            }


                        }
                    }
                    // Runs after every branch above, including the rejected-length one, whose
                    // cleared field folds as empty text. On a match this click does nothing more,
                    // and finishing the activity is left to the TextWatcher.
                    applyPendingOperation();
                    if (AppUtils.getString(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {

                        AppUtils.getString(FirstActivity.this, "SecurityAnswer").equals("");

                    } else {
                        // On a mismatch the value is shown and the state is reset, so the next key
                        // starts a new left operand.
                        infoTextView.setText(decimalFormat.format(firstOperand));
                        firstOperand = Double.NaN;
                        pendingOperator = '0';
                    }


                }
        );


        // Removing one character runs the watcher again with the shorter text, so "125" becomes
        // "12" and infoTextView is recomputed. With the field already empty, both operands become
        // NaN and both views are cleared.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputField.getText().length() > 0) {
                    Editable yourstr = inputField.getText();
                    inputField.setText(yourstr.subSequence(0, yourstr.length() - 1));
                } else {
                    firstOperand = Double.NaN;
                    operand = Double.NaN;
                    inputField.setText("");
                    infoTextView.setText("");
                }

            }
        });
        // Only deletes the last character. Unlike the text clear key, it leaves the operands
        // untouched when the field is empty.
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputField.getText().length() > 0) {
                    Editable yourstr = inputField.getText();
                    inputField.setText(yourstr.subSequence(0, yourstr.length() - 1));
                }
            }
        });


        // Checks the entered PIN as soon as it reaches four digits
        final EditText password = findViewById(R.id.editText);
        // The watched view is inputField, so inputField.length() below is the length of this same
        // edited text.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The empty text left by setText("") or an operator key keeps the pending result.
                if (inputField.length() == 0) return;
                // Text longer than four characters, such as "12300", is rejected. Clearing it runs
                // this method again with empty text, which returns at the first check.
                if (inputField.length() > 4) {
                    showMessageDialog("Password length must be 4");
                    inputField.setText("");
                } else if (inputField.length() == 4) {
                    String password1 = AppUtils.getString(FirstActivity.this, "password");
                    // When AppUtils.getString returns "" for "password", the first four-character
                    // entry goes to AppUtils.putString under that key and the title asks for
                    // confirmation.
                    if (password1.equals("")) {
                        AppUtils.putString(FirstActivity.this, "password", inputField.getText().toString());
                        // Clearing runs afterTextChanged again with empty text, which returns
                        // early. This outer call then goes on to the check below with an empty
                        // field.
                        inputField.setText("");
                        infoTextView.setText("");
                        titleView.setText("Confirm Password");

                    } else {


                        // Uses the same fold-then-compare as the '=' key. A match shows no dialog
                        // here and is acted on by the check after this block.
                        applyPendingOperation();

                        if (!AppUtils.getString(FirstActivity.this, "password").equals(inputField.getText().toString())) {
                            if (!AppUtils.getString(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {
                                showMessageDialog("Password does not match try again!");
                            }
                        }

                    }

                }
                // Runs on every non-empty text change. A formatted result or typed text equal to
                // the stored "password" value (kept as typed, such as "0123") finishes the
                // activity once. Any other result is shown and the state is reset, and
                // pendingOperator '0' matches no operation in applyPendingOperation.
                String typed = inputField.getText().toString();
                applyPendingOperation();
                if (AppUtils.getString(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))
                        || AppUtils.getString(FirstActivity.this, "password").equals(typed)) {
                    if (!lockUnlocked) {
                        lockUnlocked = true;
                                finish();

                    }
                } else {
                    // Shows the folded value, so after typing "12" infoTextView reads "12" while
                    // firstOperand returns to NaN.
                    infoTextView.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                }

            }
        });


    }



    /**
     * Folds the typed text into the running value. With firstOperand NaN, the text becomes the
     * first operand, and text that does not parse (such as empty) leaves it NaN. Otherwise the
     * text is the right operand, and empty or unparseable text counts as 0.0. Example:
     * firstOperand 12, pendingOperator '*', text "3" gives 36. An operator other than + - * /
     * leaves firstOperand unchanged, and dividing by 0.0 gives Infinity or NaN.
     */
    public void applyPendingOperation() {
        if (Double.isNaN(firstOperand)) {
            try {
                firstOperand = Double.parseDouble(inputField.getText().toString());
            } catch (Exception e) {

            }
        } else {
            // The parse or the catch just below always overwrites operand, so this step does not
            // change the result.
            if (operand == 0)
                operand = Double.parseDouble("0.0");
            try {
                operand = Double.parseDouble(inputField.getText().toString());
                // Clearing after a successful parse runs the TextWatcher again with empty text,
                // which returns at once. Callers that need the typed text read it before calling.
                inputField.setText(null);
            } catch (NumberFormatException e) {
                operand = 0.0;
            }

            if (pendingOperator == '+') {
                firstOperand = firstOperand + operand;
            } else if (pendingOperator == '-') {
                firstOperand = firstOperand - operand;
            } else if (pendingOperator == '*') {
                firstOperand = firstOperand * operand;
            } else if (pendingOperator == '/') {
                firstOperand = firstOperand / operand;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears lockUnlocked each time the screen returns, so the next match can finish the activity
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        lockUnlocked = false;

    }


}
