/*
 * Lets the user pick one of a fixed set of security questions, type an answer and save both to
 * shared preferences. The choices come from Constant.SequrityQuestionList and are shown in a
 * dialog. A previously saved question is preselected; otherwise the first list entry is. The
 * SEQURITY_CHECK_FROM extra decides what submit does: during first setup it also marks the
 * password done, turns the lock state on and opens the top-app list. Any other source returns to
 * settings.
 */
package garbedor.applock.security.app.locker.firsttry;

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
import garbedor.applock.security.app.locker.activity.BaseActivity;
import garbedor.applock.security.app.locker.activity.SettingActivity;
import garbedor.applock.security.app.locker.activity.TopApplicationListActivity;
import garbedor.applock.security.app.locker.common.Constant;
import garbedor.applock.security.app.locker.common.SharedPrefrencesData;
import garbedor.applock.security.app.locker.common.myUttils;
import garbedor.applock.security.app.locker.utils.SpUtil;

import java.util.ArrayList;

public class changeSecurityQuestionActivity extends BaseActivity implements View.OnClickListener {

    private Activity activity;
    private ImageView ivBack, ivSelectDown;
    private TextView tvTitle;
    public TextView tvSequrityQuestion;
    private TextView tvSubmit;
    private EditText edtAnswer;
    private String CheckFrom="";
    /**
     * Filled once in InitComponant; index 0 is the question shown when none has been saved.
     */
    private ArrayList<String> SequrityQuestionlist=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = changeSecurityQuestionActivity.this;

        InitTollBar();
        InitComponant();
    }

    private void InitTollBar() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvTitle.setText(getString(R.string.sequrity_question));

    }

    private void InitComponant() {

        tvSequrityQuestion = (TextView) findViewById(R.id.tvSequrityQuestion);
        edtAnswer = (EditText) findViewById(R.id.edtAnswer);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        ivSelectDown=(ImageView)findViewById(R.id.ivSelectDown);

        SequrityQuestionlist.addAll(Constant.SequrityQuestionList());

        tvSubmit.setOnClickListener(this);
        tvSequrityQuestion.setOnClickListener(this);
        ivSelectDown.setOnClickListener(this);

        final Intent intent=getIntent();
        if(intent != null)
        {
            // Stays null when the extra is absent; the submit branch tests it with
            // TextUtils.isEmpty, which treats null as empty.
            CheckFrom = intent.getStringExtra(Constant.SEQURITY_CHECK_FROM);

        }

        String Question = SharedPrefrencesData.getStringName(Constant.SEQURITY_QUESTION);
        if(TextUtils.isEmpty(Question)) {
            tvSequrityQuestion.setText(SequrityQuestionlist.get(0));
        }else{
            tvSequrityQuestion.setText(Question);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.ivSelectDown:
                 // The arrow only forwards to the question text, so both open the same picker.
                 tvSequrityQuestion.performClick();
                break;
            case R.id.tvSequrityQuestion:

                // Picking an item only changes the text shown; nothing is saved until submit.
                final CharSequence[] items = SequrityQuestionlist.toArray(new CharSequence[SequrityQuestionlist.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSequrityQuestion.setText(items[which]);
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.tvSubmit:
                final String Question = tvSequrityQuestion.getText().toString().trim();
                final String Answer = edtAnswer.getText().toString().trim();

                // Checks run in order: empty question, question equal to the prompt string, then
                // empty answer. Both values are trimmed first, so an answer of only spaces is
                // rejected, and nothing is stored unless all checks pass.
                if (TextUtils.isEmpty(Question)) {
                    Constant.ShowCustomToast(activity,getString(R.string.select_your_security_question));
                }
                else  if(Question.equalsIgnoreCase(getString(R.string.select_your_security_question)))
                {
                    Constant.ShowCustomToast(activity,getString(R.string.select_your_security_question));
                }
                else if (TextUtils.isEmpty(Answer)) {
                    Constant.ShowCustomToast(activity, getString(R.string.please_enter_sequrity));
                } else {
                    // Without a source tag nothing is saved; an error toast is shown and settings
                    // opens.
                    if(TextUtils.isEmpty(CheckFrom))
                    {

                        Constant.ShowCustomToast(activity, getString(R.string.went_wrong));
                        startActivity(new Intent(this, SettingActivity.class));
                        finish();
                    }
                    else if (CheckFrom.equalsIgnoreCase("SetPasswordConfirmActivity")) {

                         // First-setup path: the question and answer are saved together with the
                         // password-done marker and the app_lock_state flag, so setup is only
                         // recorded as complete once a question exists.
                         SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, Question);
                            SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, Answer);
                        Constant.ShowCustomToast(activity, "Security question set successfully");
                        SharedPrefrencesData.SetPasswordDone(Constant.SETPASSWORD_DONE, "Done");
                        SpUtil spUtil = SpUtil.getInstance();
                        spUtil.putBoolean("app_lock_state", true);
                            myUttils.hideKeyBoard(tvSubmit, activity);

                        startActivity(new Intent(activity,TopApplicationListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));

                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so going back from the top-app list cannot return
                        // into the setup screens.
                        ActivityCompat.finishAffinity(this);
                    } else {
                        SharedPrefrencesData.SetStringName(Constant.SEQURITY_QUESTION, Question);
                        SharedPrefrencesData.SetStringName(Constant.SEQURITY_ANSWER, Answer);
                        Constant.ShowCustomToast(activity, "Security question set successfully");
                        myUttils.hideKeyBoard(tvSubmit, activity);
                        startActivity(new Intent(this, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back always goes to settings, whatever the source tag, and saves nothing.
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }
}
