/*
 * Kotlin extension helpers that give an activity a toolbar with an up button, load an ImageView
 * drawable by its resource name, title-case words, read the day flag of weather records, and
 * return a fragment's view.
 */
package de.talrovel.weathercologne

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import de.talrovel.weathercologne.data.CurrentCondition
import de.talrovel.weathercologne.data.WeatherHourly

fun AppCompatActivity.setupToolbar(toolbar:Toolbar, title:String? = null) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // With the default null title, the action bar gets no title text.
        supportActionBar?.title = title
}

// Looks up a drawable by its resource name
fun ImageView.setImageByName(imageName:String) {
    val res = context.resources
    // getIdentifier returns 0 when no drawable has that name.
    val drawableId = res.getIdentifier(imageName, "drawable", context.packageName)
    setImageResource(drawableId)
}

fun String.capitalizeWords(): String {
    val words = split(" ")
    val sb = StringBuilder()
    // Splitting on single spaces keeps empty words, so "new  york" becomes "New  York" with the
    // double space intact.
    for (word in words) {
        if (word.isNotEmpty()) {
            sb.append(word[0].toUpperCase())
            sb.append(word.substring(1))
        }
        sb.append(' ')
    }
    // trim drops the space appended after the last word.
    return sb.trim().toString()
}

val CurrentCondition.isDay: Boolean
    get() = isDayTime == "yes"

val WeatherHourly.isDay:Boolean
    get() = isDayTime == "yes"

fun isDayTime(condition: CurrentCondition) = condition.isDay

// Support Fragment 28.0.0 has no requireView()
fun Fragment.requireView(): View = view!!
