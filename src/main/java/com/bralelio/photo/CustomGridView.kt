/*
 * Draws a square grid of straight lines across the view, with its color and line width read from
 * layout attributes. The line endpoints are worked out once per size change into a flat float
 * array. onDraw passes that array to Canvas.drawLines in a single call. Changing the spacing
 * rebuilds the array from the current width and height, while changing the color only repaints.
 */
package com.bralelio.photo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.velvarix.sketch.photo.R

class CustomGridView : View {
    private var gridSize = 100
    private val gridPaint = Paint()
    /**
     * Flat endpoint array for Canvas.drawLines, holding four floats per line, and null when the
     * view is smaller than one step in both directions, which onDraw treats as nothing to draw.
     */
    private var gridLines: FloatArray? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGridView)
        val gridColor = a.getColor(R.styleable.CustomGridView_gridColor, 0x7732CD32)
        val gridLineWidth = a.getDimension(R.styleable.CustomGridView_gridLineWidth, 2.0f)
        // Recycle only after every attribute has been read, since the TypedArray must not be used
        // after recycling.
        a.recycle()

        gridPaint.color = gridColor
        gridPaint.strokeWidth = gridLineWidth
        gridPaint.style = Paint.Style.STROKE
    }

    // Fills gridLines with (x0, y0, x1, y1) segments: horizontal lines first, then vertical ones.
    private fun buildGridLines(w: Int, h: Int) {
        val gridStep = gridSize
        val nHorizontal = h / gridStep
        val nVertical = w / gridStep
        // Each direction gets one more line than the number of whole steps: with h=250 and step
        // 100, nHorizontal is 2, so lines at y=100, 200 and 300 take 12 floats.
        val horizontalFloats = if (nHorizontal > 0) 4 * (nHorizontal + 1) else 0
        val verticalFloats = if (nVertical > 0) 4 * (nVertical + 1) else 0
        val totalFloats = horizontalFloats + verticalFloats
        if (totalFloats > 0) {
            gridLines = FloatArray(totalFloats)
            var currentLine = gridStep.toFloat()
            var k = 0
            var i = 0
            while (i <= nHorizontal) {
                gridLines!![k++] = 0f
                gridLines!![k++] = currentLine
                gridLines!![k++] = w.toFloat()
                gridLines!![k++] = currentLine
                i++
                currentLine += gridStep.toFloat()
            }
            currentLine = gridStep.toFloat()
            k = horizontalFloats
            i = 0
            while (nVertical > 0 && i <= nVertical) {
                gridLines!![k++] = currentLine
                gridLines!![k++] = 0f
                gridLines!![k++] = currentLine
                gridLines!![k++] = h.toFloat()
                i++
                currentLine += gridStep.toFloat()
            }
        } else {
            gridLines = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (gridLines != null) {
            canvas.drawLines(gridLines!!, gridPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildGridLines(w, h)
    }

    fun setGridColor(color: Int) {
        gridPaint.color = color
        invalidate()
    }

    fun setGridSize(size: Int) {
        gridSize = size
        // Uses the current width and height, which are zero before layout, so gridLines stays null
        // until onSizeChanged runs.
        buildGridLines(width, height)
        invalidate()
    }
}
