/*
 * Collects a security question and answer, stores both in shared preferences, and routes onward
 * depending on who opened the screen. onCreate builds the toolbar and then the form. InitComponant
 * reads the caller tag from the Intent and preloads either the saved question or the first
 * built-in one. Submitting checks the question, then the answer, then the caller tag, and either
 * completes the first-run setup flow or just closes. Back always returns to Sec_Start_Activity.
 */
package garbedor.applock.security.app.locker.firsttry;

import android.content.Intent;
import android.view.View;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.Activity.Sec_Start_Activity;
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.TopApplicationListActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.utils.SpUtil;

public class FirstSecurityQuestionActivity extends BaseActivity implements View.OnClickListener {
    private android.app.Activity activity;
    private android.widget.ImageView ivBack;
    private android.widget.TextView tvTitle;
    public android.widget.TextView tvSequrityQuestion;
    private android.widget.EditText edtAnswer;
    private android.widget.TextView tvSubmit;
    /**
     * Caller tag from the Intent extra Constant.SEQURITY_CHECK_FROM. The value
     * "SetPasswordConfirmActivity" selects the first-run branch in onClick, and an empty or
     * missing tag makes submit abort.
     */
    private String CheckFrom = "";
    private android.widget.ImageView ivSelectDown;
    /**
     * Choices shown in the picker dialog, filled once from Constant.SequrityQuestionList() in
     * InitComponant.
     */
    private java.util.ArrayList<java.lang.String> SequrityQuestionlist = new java.util.ArrayList<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        // Toolbar first, then components; both only look up views in the layout set just above.
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = (android.widget.ImageView) findViewById(R.id.ivBack);
        tvTitle = (android.widget.TextView) findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Routes the toolbar arrow through the overridden onBackPressed, so it also
                // reopens Sec_Start_Activity.
                onBackPressed();
            }
        });
        tvTitle.setText(getString(R.string.sequrity_question));
    }

    private void InitComponant() {
        tvSequrityQuestion = (android.widget.TextView) findViewById(R.id.tvSequrityQuestion);
        edtAnswer = (android.widget.EditText) findViewById(R.id.edtAnswer);
        tvSubmit = (android.widget.TextView) findViewById(R.id.tvSubmit);
        ivSelectDown = (android.widget.ImageView) findViewById(R.id.ivSelectDown);
        SequrityQuestionlist.addAll(Constant.SequrityQuestionList());
        tvSubmit.setOnClickListener(this);
        tvSequrityQuestion.setOnClickListener(this);
        ivSelectDown.setOnClickListener(this);
        android.content.Intent mIntent = getIntent();
        if (mIntent != null) {
            // getStringExtra yields null when the extra is absent, and onClick treats that like an
            // empty tag.
            CheckFrom = mIntent.getStringExtra(Constant.SEQURITY_CHECK_FROM);
        }
        String securityQ = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
        // With no saved question the first list entry is shown, so the list needs at least one
        // item. A saved question is shown as it is, even if it is not in the list.
        if (android.text.TextUtils.isEmpty(securityQ)) {
            tvSequrityQuestion.setText(SequrityQuestionlist.get(0));
        } else {
            tvSequrityQuestion.setText(securityQ);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Both values are trimmed, so an answer made only of spaces counts as empty.
                String SequritQuestion = tvSequrityQuestion.getText().toString().trim();
                String answer = edtAnswer.getText().toString().trim();
                if (android.text.TextUtils.isEmpty(SequritQuestion)) {
                    Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
                } else if (SequritQuestion.equalsIgnoreCase(getString(R.string.select_your_security_question))) {
                    Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
                } else if (android.text.TextUtils.isEmpty(answer)) {
                    Constant.ShowCustomToast(activity, getString(R.string.please_enter_sequrity));
                } else if (android.text.TextUtils.isEmpty(CheckFrom)) {
                    // Without a caller tag nothing is saved, and the screen closes after the error
                    // toast.
                    Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
                    finish();
                } else if (CheckFrom.equalsIgnoreCase("SetPasswordConfirmActivity")) {
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, SequritQuestion);
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, answer);
                    Constant.ShowCustomToast(activity, "Security question set successfully");
                    SharedPrefrencesData.SetPasswordDone(Constant.SETPASSWORD_DONE, "Done");
                    SpUtil.getInstance().putBoolean("app_lock_state", true);
                    myUttils.hideKeyBoard(tvSubmit, activity);
                    startActivity(new android.content.Intent(activity, TopApplicationListActivity.class).setFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY));
                    androidx.core.app.ActivityCompat.finishAffinity(this);

                } else {
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, SequritQuestion);
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, answer);
                    Constant.ShowCustomToast(activity, "Security question set successfully");
                    myUttils.hideKeyBoard(tvSubmit, activity);
                    finish();
                }

                break;
            case R.id.tvSequrityQuestion:
                // Copied to a fixed array so the click callback can index it by the chosen
                // position.
                final java.lang.CharSequence[] items = SequrityQuestionlist.toArray(new java.lang.CharSequence[SequrityQuestionlist.size()]);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setItems(items, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {

                        tvSequrityQuestion.setText(items[which]);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;

            case R.id.ivSelectDown:

                // The arrow icon reuses the question field's handler to open the same picker.
                tvSequrityQuestion.performClick();
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the start screen is then launched explicitly.
        super.onBackPressed();
        startActivity(new Intent(FirstSecurityQuestionActivity.this, Sec_Start_Activity.class));
        finish();
    }
}
