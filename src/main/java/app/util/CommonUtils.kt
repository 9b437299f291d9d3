/*
 * Groups stateless helpers for file checks, small arithmetic, JSON defaults, view construction and
 * string building. Several string helpers append into a StringBuilder the caller passes in, so
 * that builder is changed in place as well as read back. The others build a fresh builder.
 */
package app.util

import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

object CommonUtils {

    // ===== 文件辅助 =====

    fun fileExists(path: String): Boolean = File(path).exists()

    // ===== 数据构造/转换 =====

    fun buildSingletonMap(key: String, value: String): HashMap<String, String> = hashMapOf(key to value)

    fun applyToSum(a: Int, b: Int, block: (Int) -> Any?) {
        // The sum wraps on overflow before block sees it: Int.MAX_VALUE plus 1 passes
        // Int.MIN_VALUE. The block's result is discarded.
        block(a + b)
    }

    // ===== Collection / numeric helpers =====

    fun getFromEnd(offset: Int, list: List<Any>): Any {
        // The offset counts back from the end. With five elements, offset 1 reads the last element
        // and offset 2 reads index 3; offset 0 or an offset above the size throws
        // IndexOutOfBoundsException.
        return list[list.size - offset]
    }

    fun scaleAndOffset(base: Float, offset: Float, scale: Float, bias: Float): Float {
        // Example: base 10, offset 2, scale 3 and bias 1 give (10 - 2) * 3 + 1 = 25.
        return (base - offset) * scale + bias
    }

    fun combineHash(hashResult: Int, base: Int, multiplier: Int): Int {
        // Int.hashCode is the value itself, so this computes (hashResult + base) * multiplier and
        // wraps on overflow; 3, 4 and 5 give 35.
        return (hashResult.hashCode() + base) * multiplier
    }

    fun optIntOrDefault(name: String, key: String, json: JSONObject): Int {
        // name is parsed as the default before the lookup, so a non-integer name throws
        // NumberFormatException even when key is present. Otherwise optInt returns that default
        // for an absent or non-numeric value.
        return json.optInt(key, name.toInt())
    }

    // ===== View 构建/布局 =====

    fun newImageView(id: Int, context: android.content.Context): ImageView {
        // These view builders only set the id; no layout params are attached here.
        return ImageView(context).apply {
            setId(id)
        }
    }

    fun newLinearLayout(id: Int, context: android.content.Context): LinearLayout {
        return LinearLayout(context).apply {
            setId(id)
        }
    }

    fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(width, height).apply {
            // The one-argument addRule suits rules that name no sibling view, such as alignment to
            // the parent.
            addRule(rule)
        }
    }

    fun newRelativeLayout(id: Int, context: android.content.Context): RelativeLayout {
        return RelativeLayout(context).apply {
            setId(id)
        }
    }

    fun newTextView(id: Int, context: android.content.Context): TextView {
        return TextView(context).apply {
            setId(id)
        }
    }

    // ===== StringBuilder --> String 转换 =====

    fun appendIntToString(value: Int, base: String): String {
        return StringBuilder(base).append(value).toString()
    }

    fun appendTwoStrings(sb: StringBuilder, second: String, first: String): String {
        return sb.append(second).append(first).toString()
    }

    fun appendCharChecked(char: Char, second: String, sb: StringBuilder): String {
        // sb keeps the appended char, and the returned String is its whole content, not just the
        // char.
        sb.append(char)
        val r = sb.toString()
        return r
    }

    fun appendIntAndChar(sb: StringBuilder, slug: Int, separator: Char): String {
        return sb.append(slug).append(separator).toString()
    }

    fun appendIntAndString(slug: Int, sb: StringBuilder, separator: String): String {
        return sb.append(slug).append(separator).toString()
    }

    fun appendLongAndString(slug: Long, first: String, second: StringBuilder): String {
        return second.append(slug).append(first).toString()
    }

    fun appendNextCounter(source: AtomicInteger, second: StringBuilder): String {
        // getAndIncrement appends the value from before the increment: a counter at 7 appends 7
        // and is left at 8.
        return second.append(source.getAndIncrement()).toString()
    }

    fun concatLong(second: String, first: Long): String {
        return StringBuilder(second).append(first).toString()
    }

    fun concatUri(base: String, uri: Uri): String {
        return StringBuilder(base).append(uri).toString()
    }

    fun concatThree(p1: String, p2: String, p3: String): String {
        return StringBuilder(p1).append(p2).append(p3).toString()
    }

    // ===== StringBuilder 链式构建 =====

    fun buildIntSequence(base: Int, first: String, second: String): StringBuilder {
        // Example: first id=, base 5 and second ; give id=5;.
        return StringBuilder(first).append(base).append(second)
    }

    fun buildCheckedWithFunction1(p1: CharSequence, p2: String, p3: (Any?) -> Any?, p4: String, p5: CharSequence): StringBuilder {
        return StringBuilder().append(p5)
    }

    fun buildCheckedWithFunction2(p1: CharSequence, p2: String, p3: Function2<Any?, Any?, Any>, p4: String, p5: CharSequence): StringBuilder {
        return StringBuilder().append(p5)
    }

    fun buildCheckedPair(p1: CharSequence, p2: String, p3: CharSequence, p4: String, p5: CharSequence): StringBuilder {
        return StringBuilder().append(p5)
    }

    fun concatTwo(p1: String, p2: String): StringBuilder {
        return StringBuilder().append(p1).append(p2)
    }

    fun concatThreeBuilder(p1: String, p2: String, p3: String): StringBuilder {
        // Unlike the String-returning helpers, this and concatTwo return the builder, so the
        // caller can keep appending to it.
        return StringBuilder(p1).append(p2).append(p3)
    }
}
