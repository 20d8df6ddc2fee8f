/*
 * A view that draws the left half of one drawable beside the right half of another, both loaded
 * from resource ids by setImages.
 */
package cn.dravato.photorecover.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * 修复前后对比：左半边显示修复前，右半边显示修复后
 */
class CompareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var before: Drawable? = null
        private set
    var after: Drawable? = null
        private set

    fun setImages(before: Int, after: Int) {
        this.before = ContextCompat.getDrawable(context, before)
        this.after = ContextCompat.getDrawable(context, after)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        before?.let { drawHalf(canvas, it, 0, width / 2) }
        after?.let { drawHalf(canvas, it, width / 2, width) }
    }

    private fun drawHalf(canvas: Canvas, drawable: Drawable, left: Int, right: Int) {
        canvas.save()
        canvas.clipRect(left, 0, right, height)
        // Both drawables fill the whole view and only the clip differs, so the halves line up. At
        // width 400, the before image shows over 0 to 200 and the after image over 200 to 400.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
