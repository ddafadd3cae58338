/*
 * Shows a calculator keypad that also serves as the screen for setting or changing a four-digit
 * lock password, stored through AppUtils under "password". Digit keys append to passwordField, and
 * operator keys fold entries into firstOperand through calculate(), with pendingOperator holding
 * the operator to apply next. The first four-digit entry is held in pendingPassword, and a second
 * entry that matches it is saved. After each text change or "=" press, calculate() runs, and a
 * result equal to the saved password closes the screen, opening MainActivity when no
 * "SecurityAnswer" is stored. A native ad is requested on creation, chosen by the first entry of
 * Player_MyApp.adConfigs.
 */
package com.taldaro.music.video.hdplayer.lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.ads.lock.ChangePasswordNativeAdListener;
import app.ads.lock.ChangePasswordNativeTemplateBinder;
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

public class ChangePassword extends AppCompatActivity {
    public TextView titleView;
    public TextView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, clearButton,
            sevenButton, eightButton, nineButton, zeroButton, doubleZeroButton, equalButton;
    public ImageView addButton, subtractButton, multiplyButton, divideButton, clearImageButton, dotButton;
    public TextView infoText;
    public EditText passwordField;
    /**
     * NaN means no first operand is held, so the next calculate() parses the field into it instead
     * of applying pendingOperator.
     */
    public double firstOperand = Double.NaN;
    /**
     * Second operand of the pending operation, overwritten by every calculate() that already has a
     * first operand.
     */
    public double operand;
    /**
     * Starts as '\0'; any value other than + - * / makes calculate() leave firstOperand unchanged,
     * which is why '0' is used below as a reset value.
     */
    public char pendingOperator;
    public String logTag = "ChangePassword";

    /**
     * Up to ten fraction digits and no trailing zeros, so 12.0 prints as "12" and 1/3 as
     * "0.3333333333"; this text is what gets compared with the stored password.
     */
    public DecimalFormat decimalFormat;


    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;

    /**
     * Null until a first four-digit entry is captured; afterwards it holds the value that the
     * confirming entry must equal.
     */
    public String pendingPassword;

    /**
     * Non-cancelable dialog, closed only by its Okay button; the button and message views are
     * looked up after show(), once the dialog content exists.
     */
    public void showAlert(String msg) {
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(this);
        dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        dialogBuilder.setCancelable(false);
        final DialogPlus dialog = dialogBuilder.create();
        dialog.show();
        Button btn_okay = (Button) dialog.findViewById(R.id.btnOkay);
        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(msg);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any listener is attached, because both the operator keys and the text
        // watcher format with it.
        decimalFormat = new DecimalFormat("#.##########");
        setContentView(R.layout.change_pass);
        // An empty stored value selects the first-time message; any other value selects the change
        // message.
        String pass = AppUtils.getString(this, "password");
        String msg;
        if (pass.equals("")){
            msg = "Please set password";
        }
        else {
            msg = "Setup New password";
        }

        showAlert(msg);
        // Ads are requested only when a config list exists and is non-empty, and only element 0 is
        // consulted; checkAdNative "admob" and "fb" pick the two providers, and any other value
        // requests no ad.
        if (Player_MyApp.adConfigs!=null && Player_MyApp.adConfigs.size()>0){

            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("admob")){

                // The app ID from the config is passed to initialization before the native unit ID
                // is used to build the loader.
                MobileAds.initialize(this, Player_MyApp.adConfigs.get(0).admobAppId);
                String unitId = Player_MyApp.adConfigs.get(0).admobNativeId;

                AppUtils.checkNotNull(this, "context cannot be null");
                ph2 clientFactory = yh2.j.b;
                ta adapterCreator = new ta();
                ji2 loaderBuilder = new sh2(clientFactory, this, unitId, adapterCreator).b(this, false);

                // The binder receives this activity so that a loaded native ad can be placed into
                // its layout.
                ChangePasswordNativeTemplateBinder binder = new ChangePasswordNativeTemplateBinder(this);
                // A RemoteException while registering the listener is only logged; building and
                // loading still go ahead.
                try {
                    loaderBuilder.Y1(new z4(binder));
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to add google native ad listener", e);
                }
                // Stays null when building fails, and the null check below then skips the request.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.L1());
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to build AdLoader.", e);
                }

                AdRequest adRequest = new AdRequest.Builder().build();
                if (adLoader != null) {
                    adLoader.loadAd(adRequest);
                }
            }
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("fb")){
                // Uses the nativeBanner ID from the same config entry; the listener gets this
                // activity to show the ad once it loads.
                nativeBannerAd = new NativeBannerAd(this, Player_MyApp.adConfigs.get(0).nativeBanner);
                nativeBannerAd.setAdListener(new ChangePasswordNativeAdListener(this));
                nativeBannerAd.loadAd();
            }
        }


        // Views can only be found after setContentView above; passwordField is the same EditText
        // that the watcher below observes.
        passwordField = (EditText) findViewById(R.id.editText);
        infoText = (TextView) findViewById(R.id.infoTextView);
        dotButton = (ImageView) findViewById(R.id.tv_Dot);

        zeroButton = (TextView) findViewById(R.id.tv_Zero);
        doubleZeroButton = (TextView) findViewById(R.id.tv_Doublezero);
        oneButton = (TextView) findViewById(R.id.tv_One);
        twoButton = (TextView) findViewById(R.id.tv_Two);
        threeButton = (TextView) findViewById(R.id.tv_Three);
        fourButton = (TextView) findViewById(R.id.tv_Foure);
        fiveButton = (TextView) findViewById(R.id.tv_Five);
        sixButton = (TextView) findViewById(R.id.tv_Six);
        sevenButton = (TextView) findViewById(R.id.tv_Seven);
        eightButton = (TextView) findViewById(R.id.tv_Eight);
        nineButton = (TextView) findViewById(R.id.tv_Nine);

        addButton = (ImageView) findViewById(R.id.iv_Add);
        subtractButton = (ImageView) findViewById(R.id.iv_Minuse);
        multiplyButton = (ImageView) findViewById(R.id.iv_Multiplication);
        divideButton = (ImageView) findViewById(R.id.iv_Division);
        clearImageButton = (ImageView) findViewById(R.id.iv_clear);
        equalButton = (TextView) findViewById(R.id.iv_Equal);

        clearButton = (TextView) findViewById(R.id.tv_Clear);
        titleView = (TextView) findViewById(R.id.title);


        // Every key rebuilds the whole text through setText, which fires the TextWatcher
        // registered at the end of onCreate, so each press runs the length checks and calculate()
        // in afterTextChanged.
        dotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + ".");

            }
        });

        zeroButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "0");
            }
        });

        // Appends two characters in one change, so "123" becomes "12300", length 5, which the
        // watcher rejects with the length alert.
        doubleZeroButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "00");
            }
        });

        oneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "1");
            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "2");
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "3");
            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "4");
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "5");
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "6");
            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "7");
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "8");
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                passwordField.setText(passwordField.getText() + "9");
            }
        });

        // calculate() folds the current entry into firstOperand before the new operator is
        // recorded; for field "12" with no first operand, infoText shows "12+". Clearing the field
        // afterwards fires the watcher, which runs calculate() again with an empty entry.
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
                pendingOperator = '+';
                infoText.setText(decimalFormat.format(firstOperand) + "+");
                passwordField.setText(null);
            }
        });


        subtractButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
                pendingOperator = '-';
                infoText.setText(decimalFormat.format(firstOperand) + "-");
                passwordField.setText(null);
            }
        });

        multiplyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
                pendingOperator = '*';
                infoText.setText(decimalFormat.format(firstOperand) + "*");
                passwordField.setText(null);
            }
        });

        divideButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
                pendingOperator = '/';
                infoText.setText(decimalFormat.format(firstOperand) + "/");
                passwordField.setText(null);
            }
        });

        equalButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // length() counts characters, so an entry such as "1.23" also passes the
                // four-character check.
                if (passwordField.length() != 4) {
                    showAlert("Password length must be 4");
                }else if (pendingPassword == null){
                    DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(ChangePassword.this);
                    dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                    dialogBuilder.setCancelable(false);
                    final DialogPlus dialog = dialogBuilder.create();
                    dialog.show();
                    Button btn_okay = (Button) dialog.findViewById(R.id.btnOkay);
                    btn_okay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pendingPassword = passwordField.getText().toString();
                            passwordField.setText("");
                            infoText.setText("");
                            dialog.dismiss();
                        }
                    });
                    ((TextView) dialog.findViewById(R.id.tvMsg)).setText(" Enter your password again and press '=' to confirm and Enter into Locker.");
                }else {
                    // Runs the pending operation first so that a calculated result can also serve
                    // as the confirming value.
                    calculate();
                    // Accepts when either the typed text or the formatted result equals
                    // pendingPassword; with pendingPassword "1234", a result of 1234.0 formats to
                    // "1234" and matches. The stored value is always the field text.
                    if (pendingPassword.equals(passwordField.getText().toString()) || pendingPassword.equals(decimalFormat.format(firstOperand))) {
                        AppUtils.putString(ChangePassword.this, "password", passwordField.getText().toString());
                        showAlert("Password change");
                    } else {
                        showAlert("Password does not match try again!");
                    }
                }
                // Reached after every branch above, so each "=" press also evaluates the
                // calculator and checks the result against the stored password.
                Log.d(logTag, "new pass");
                calculate();
                // A calculator result equal to the saved password unlocks the app
                if (!AppUtils.getString(ChangePassword.this, "password").equals(decimalFormat.format(firstOperand))) {
                    // Shows the result, then resets to NaN and the non-operator '0' so that the
                    // next calculate() starts a fresh expression.
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                } else {
                    // The screen closes in both cases; MainActivity is started only when the
                    // stored security answer is empty.
                    String securityans = AppUtils.getString(ChangePassword.this,
                            "SecurityAnswer");
                    if (securityans.equals("")) {
                        Intent intent = new Intent(ChangePassword.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();

                }
            }
        });

        // With text present it deletes one character; on an empty field it resets both operands
        // and clears the display.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (passwordField.getText().length() > 0) {
                    CharSequence text = passwordField.getText();
                    passwordField.setText(text.subSequence(0, text.length() - 1));
                } else {
                    firstOperand = Double.NaN;
                    operand = Double.NaN;
                    passwordField.setText("");
                    infoText.setText("");
                }
            }
        });

        // Deletes only the last character and never resets the operands.
        clearImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (passwordField.getText().length() > 0) {
                    CharSequence text = passwordField.getText();
                    passwordField.setText(text.subSequence(0, text.length() - 1));
                }
            }
        });

        final EditText value = (EditText) findViewById(R.id.editText);
        value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @SuppressLint("WrongConstant")
            public void afterTextChanged(Editable s) {
                // More than four characters, such as from the "00" key, raises the alert and
                // clears the field; that setText re-enters this watcher with empty text.
                if (passwordField.length() > 4) {
                    showAlert("Password length must be 4");
                    passwordField.setText("");
                } else if (passwordField.length() == 4) {
                    // First four digits are stored, the next four confirm them
                    if (pendingPassword==null) {
                        // Clearing the field here re-enters this watcher with empty text before
                        // the title changes.
                        pendingPassword = passwordField.getText().toString();
                        passwordField.setText("");
                        infoText.setText("");
                        titleView.setText("Confirm Password");
                    } else {
                            // Same match rule as the "=" key; success reports with a toast instead
                            // of a dialog.
                            if (pendingPassword.equals(passwordField.getText().toString()) || pendingPassword.equals(decimalFormat.format(firstOperand))) {
                                AppUtils.putString(ChangePassword.this, "password", passwordField.getText().toString());
                                Toast.makeText(ChangePassword.this, "Change Password Sucessfully", Toast.LENGTH_SHORT).show();
                            } else {
                                showAlert("Password does not match try again!");
                            }
                    }
                }
                // As in the "=" handler, every text change ends by evaluating the calculator and
                // comparing the formatted result with the stored password.
                Log.d(logTag, "new pass");
                calculate();
                if (!AppUtils.getString(ChangePassword.this, "password").equals(decimalFormat.format(firstOperand))) {
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                } else {
                    String securityans = AppUtils.getString(ChangePassword.this,
                            "SecurityAnswer");
                    if (securityans.equals("")) {
                        Intent intent = new Intent(ChangePassword.this, MainActivity.class);
                        startActivity(intent);
                    }
                    // Closes the screen whether or not MainActivity was started.
                    finish();

                }
            }
        });

    }


    // Takes the entered number as first operand, or applies the pending operator to it
    public void calculate() {
        // Text that does not parse, such as "" or ".", is swallowed here and leaves firstOperand
        // at NaN.
        if (Double.isNaN(firstOperand)) {
            try {
                firstOperand = Double.parseDouble(passwordField.getText().toString());
            }catch (Exception e){}
        } else {
            if (operand == 0) {
                operand = Double.parseDouble("0.0");
            }

            try {
                // A successful parse clears the field, and that change fires the text watcher
                // again.
                operand = Double.parseDouble(passwordField.getText().toString());
                passwordField.setText(null);
            } catch (NumberFormatException e) {
                // An empty or unparsable entry counts as 0.0, so + and - keep the value, * gives
                // 0, and / gives Infinity (or NaN for 0/0).
                operand = 0.0;
            }

            if (pendingOperator == '+') {
                firstOperand += operand;
            } else if (pendingOperator == '-') {
                firstOperand -= operand;
            } else if (pendingOperator == '*') {
                firstOperand *= operand;
            } else if (pendingOperator == '/') {
                firstOperand /= operand;
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, so leaving the app
        // closes this screen and any partly entered password is discarded.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            finish();
        }
    }



}
