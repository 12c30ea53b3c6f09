// Stand-in for the Switcher library's SwitcherX: an on/off switch that layouts inflate, drawn as a
// rounded bar with a knob (green with the knob right when on, grey with the knob left when off).
// A tap toggles it and tells the listener; setChecked from code tells no one.
package com.bitvale.switcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SwitcherX(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
    }

    /**
     * withAnimation goes unread: the stub switches at once and redraws, while the library animates
     * the change when it is true.
     */
    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        this.checked = checked
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        setChecked(!checked)
        listener?.invoke(checked)
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val r = h / 2
        paint.color = if (checked) Color.rgb(46, 160, 67) else Color.rgb(170, 170, 170)
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (checked) w - r else r, r, r * 0.8f, paint)
    }
}
