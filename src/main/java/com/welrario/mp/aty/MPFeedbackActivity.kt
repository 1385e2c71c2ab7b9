/*
 * Shows a feedback form and sends the title and content through Http.submitFeedback, then shows a
 * result popup. The submit button is enabled only while both trimmed lengths are within range.
 * Each text watcher updates its length and calls checkSubmittable, which sets an ObservableBoolean
 * whose callback toggles the button. One popup is built in onCreate and reused for every
 * submission. showPopupWindow picks its image from the response code, and a Timer dismisses it on
 * the UI thread after one second.
 */
package com.welrario.mp.aty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.welrario.metaxplay.R
import com.welrario.ob.aty.OBBaseAty
import com.welrario.ob.http.Http
import com.welrario.ob.view.dialog.LoadingManager
import java.util.Timer
import java.util.TimerTask

/**
 * 反馈界面
 */
class MPFeedbackActivity : OBBaseAty() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mp_feedback_layout_activity)

        // ObservableBoolean.set notifies only when the value changes, so the callback below runs
        // only when submittability flips.
        val ob = ObservableBoolean()
        ob.set(false)
        // Both watchers capture and share these locals, so each check sees the latest length of
        // the other field.
        var titleSize = 0
        var contentSize = 0

        ob.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val canSubmit = ob.get()
                findViewById<Button>(R.id.feedbackSubmit).isEnabled = canSubmit
                findViewById<Button>(R.id.feedbackSubmit).isFocusableInTouchMode = canSubmit
            }
        })
        // With both sizes 0 this computes false, which equals the current value, so no callback
        // fires and the button keeps its layout state until the first flip to true.
        checkSubmittable(titleSize, contentSize, ob)

        findViewById<EditText>(R.id.feedbackTitleEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Length is taken after trim, so a whitespace-only title counts as 0 and keeps
                // submit disabled.
                titleSize = if (s != null) s.toString().trim().length else 0
                checkSubmittable(titleSize, contentSize, ob)
            }
        })

        findViewById<EditText>(R.id.feedbackContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                contentSize = if (s != null) s.toString().trim().length else 0
                checkSubmittable(titleSize, contentSize, ob)
            }
        })

        // The popup is built once and reused, so later results change the image on the same
        // window.
        val window = getResultPopupWindow(this@MPFeedbackActivity)


        findViewById<Button>(R.id.feedbackSubmit).setOnClickListener {
            // The raw text is sent; trimming only affects the length check.
            val title = findViewById<EditText>(R.id.feedbackTitleEditText).text.toString()
            val content = findViewById<EditText>(R.id.feedbackContent).text.toString()
            LoadingManager.httpCallStart(this@MPFeedbackActivity)
            Http.submitFeedback(title,
                content, {
                    // The first callback passes its argument to httpCallEnd, which pairs with the
                    // httpCallStart call above.
                    LoadingManager.httpCallEnd(it, this@MPFeedbackActivity)
                },
                {

                    // Clearing the fields fires both watchers, which set both sizes to 0 and
                    // disable submit again.
                    if (it == 200) {// 清空内容。
                        findViewById<EditText>(R.id.feedbackContent).text.clear()
                        findViewById<EditText>(R.id.feedbackTitleEditText).text.clear()
                    }
                    // HTTP 回调
                    showPopupWindow(window, this@MPFeedbackActivity, it)
                })
        }
    }

    /**
     * 根据Title和Content，判定Button是否可提交。
     */
    private fun checkSubmittable(
        titleSize: Int,
        contentSize: Int,
        submittable: ObservableBoolean
    ) {
        // Title needs 1 to 299 characters and content 1 to 1023; a 300-character title fails even
        // if the content is valid.
        val titleOK = titleSize in 1..299
        val contentOK = contentSize in 1..1023
        submittable.set(titleOK && contentOK)
    }

    // *********** ******************** ****************
    // *********** 弹框部分。 ****************
    // *********** ******************** ****************
    private fun getResultPopupWindow(context: MPFeedbackActivity): PopupWindow {
        val contentView: View = View.inflate(context, R.layout.mp_http_tip_result, null)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The last argument false makes the popup non-focusable, so input stays with the activity.
        val pop = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            false
        )
        //设置外部是否可点击
        pop.isOutsideTouchable = true
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.isFocusable = false
        return pop
    }

    private fun showPopupWindow(pop: PopupWindow, context: MPFeedbackActivity, code: Int?) {
        val img = pop.contentView.findViewById<ImageView>(R.id.img)
        // Any code other than 200, including null, shows the failure image.
        if (code != 200) {
            img.setImageResource(R.mipmap.mp_http_failed)
        } else {
            context.findViewById<EditText>(R.id.feedbackContent).text.clear()
            context.findViewById<EditText>(R.id.feedbackTitleEditText).text.clear()
            img.setImageResource(R.mipmap.mp_http_ok)
        }
        // The popup is anchored as a drop-down below the activityLayout view.
        pop.showAsDropDown(context.findViewById<RelativeLayout>(R.id.activityLayout))

        // A new Timer is created on each call, and its task runs off the UI thread. runOnUiThread
        // is therefore needed to dismiss the popup.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                context.runOnUiThread {
                    pop.dismiss()
                }
            }
        }, 1000) // 1000毫秒（1秒）后执行
    }
}
