package ru.pellaria

import org.junit.Test

/** The start command: launches the manifest's launcher activity and prints what the first screen shows. */
class StartApp : AppTest() {
    @Test
    fun firstScreen() {
        start()
        println("${activity.getString(R.string.app_name)}, first screen (${screen.javaClass.simpleName}):")
        texts().forEach { println("  $it") }
    }
}
