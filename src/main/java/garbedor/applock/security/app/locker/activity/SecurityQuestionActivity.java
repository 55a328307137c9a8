/*
 * Lets the user pick a security question from a fixed list, type an answer, and save both to
 * shared preferences. Setup reads a caller tag from the launching intent. It shows the saved
 * question, or the list's first entry if none is saved. On submit the inputs are checked in a
 * fixed order, and the caller tag then decides how the screen exits. When the tag equals
 * SetPasswordConfirmActivity, setup is also marked done, the lock state is switched on and the
 * whole task is replaced by the app list screen. Any other tag only saves the pair and finishes.
 */
package garbedor.applock.security.app.locker.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;

public class SecurityQuestionActivity extends BaseActivity implements View.OnClickListener {
    public TextView tvSequrityQuestion;
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText edtAnswer;
    private TextView tvSubmit;
    /**
     * Caller tag taken from the intent extra. getStringExtra can return null, and
     * TextUtils.isEmpty treats null the same as empty, so a missing extra leads submit into the
     * error branch.
     */
    private String CheckFrom = "";
    /**
     * Questions the picker dialog builds its items from; index 0 is the default shown when nothing
     * has been saved yet.
     */
    private ArrayList<String> SequrityQuestionlist = new ArrayList<>();
    private ImageView ivSelectDown;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;
        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvTitle.setText(getString(R.string.sequrity_question));
    }

    private void InitComponant() {
        tvSequrityQuestion = findViewById(R.id.tvSequrityQuestion);
        edtAnswer = findViewById(R.id.edtAnswer);
        tvSubmit = findViewById(R.id.tvSubmit);
        ivSelectDown = findViewById(R.id.ivSelectDown);

        SequrityQuestionlist.addAll(Constant.SequrityQuestionList());
        tvSubmit.setOnClickListener(this);
        tvSequrityQuestion.setOnClickListener(this);
        ivSelectDown.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            CheckFrom = intent.getStringExtra(Constant.SEQURITY_CHECK_FROM);
        }
        // A saved question is shown first, so editing starts from the user's current choice rather
        // than the list default.
        String SequrityQuestionName = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
        if (TextUtils.isEmpty(SequrityQuestionName)) {
            tvSequrityQuestion.setText(SequrityQuestionlist.get(0));
        } else {
            tvSequrityQuestion.setText(SequrityQuestionName);
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivSelectDown:
                // The arrow icon forwards its tap to the question text, so both open the same
                // picker dialog.
                tvSequrityQuestion.performClick();
                break;
            case R.id.tvSequrityQuestion:
                // The array is final so the item listener can map the tapped index back to its
                // text; for example which = 2 puts the third question into the label.
                final CharSequence[] questions = SequrityQuestionlist
                        .toArray(new CharSequence[SequrityQuestionlist.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(questions, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        tvSequrityQuestion.setText(questions[which]);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.tvSubmit:
                // Both values are trimmed, so an answer made only of spaces counts as empty and is
                // rejected.
                String SecurityQuestion = tvSequrityQuestion.getText().toString().trim();
                String Answer = edtAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(SecurityQuestion)) {
                    Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
                } else if (SecurityQuestion.equalsIgnoreCase(getString(R.string.select_your_security_question))) {
                    Constant.ShowCustomToast(activity, getString(R.string.select_your_security_question));
                } else if (TextUtils.isEmpty(Answer)) {
                    Constant.ShowCustomToast(activity, getString(R.string.please_enter_sequrity));
                } else if (TextUtils.isEmpty(CheckFrom)) {
                    Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
                    finish();
                } else if (CheckFrom.equalsIgnoreCase("SetPasswordConfirmActivity")) {
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, SecurityQuestion);
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, Answer);
                    Constant.ShowCustomToast(activity, "Security question set successfully");
                    SharedPrefrencesData.SetPasswordDone(Constant.SETPASSWORD_DONE, "Done");
                    SpUtil.getInstance().putBoolean("app_lock_state", true);
                    myUttils.hideKeyBoard(tvSubmit, activity);
                    // NO_HISTORY keeps the list screen off the back stack once the user leaves it.
                    // finishAffinity then closes this activity and every activity below it in the
                    // task, so back cannot return into the setup flow.
                    startActivity(new Intent(activity, TopApplicationListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                    ActivityCompat.finishAffinity(this);
                } else {
                    // Any other caller only replaces the stored question and answer, then returns
                    // to whatever screen started this one.
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, SecurityQuestion);
                    SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, Answer);
                    Constant.ShowCustomToast(activity, "Security question set successfully");
                    myUttils.hideKeyBoard(tvSubmit, activity);
                    finish();
                }
                break;
        }
    }

}
