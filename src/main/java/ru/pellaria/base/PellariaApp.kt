package ru.pellaria.base

import androidx.multidex.MultiDexApplication

import com.squareup.moshi.Moshi

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import ru.pellaria.di.components.AppComponent
import ru.pellaria.di.components.DaggerAppComponent
import ru.pellaria.di.modules.AppModule
import ru.pellaria.model.data.BaseExercise
import ru.pellaria.model.data.BaseProgram
import ru.pellaria.model.data.RelaxData
import ru.pellaria.model.data.RelaxTime
import ru.pellaria.roomdb.entity.program.ExerciseDictionary
import ru.pellaria.roomdb.entity.program.relation.ProgramWithTemplates

class PellariaApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        appComponent = buildAppComponent()
        readJSONFromAssetExercises()
        readJSONFromAsset()
    }

    fun readJSONFromAssetExercises() {
        // Pick the exercise dictionary matching the device language
        val jsonName = when (Locale.getDefault().language) {
            "de" -> "pellaria-de.json"
            "en" -> "pellaria-en.json"
            "es" -> "pellaria-es.json"
            "fr" -> "pellaria-fr.json"
            "pt" -> "pellaria-pr.json"
            else -> "pellaria.json"
        }
        try {
            val json = assets.open(jsonName)
                .bufferedReader().use { it.readText() }
            val base =
                Moshi.Builder().build().adapter(BaseExercise::class.java).fromJson(json)
            // The default file keeps its list under a different key than the localized ones
            rootExercises = if (jsonName == "pellaria.json")
                base?.exercises else base?.exerciseList
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun readJSONFromAsset()  {
        try {
            val json = assets.open("pellaria-program.json")
                .bufferedReader().use { it.readText() }
            val base = Moshi.Builder().build().adapter(BaseProgram::class.java).fromJson(json)
            rootPrograms = base?.programList
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildAppComponent() = DaggerAppComponent.builder()
        .appModule(AppModule(this))
        .build()

    companion object {

        // Reading this before onCreate has run throws UninitializedPropertyAccessException.
        lateinit var appComponent: AppComponent

        // Stays null if the asset is missing or fails to parse. The errors are only printed.
        var rootExercises: List<ExerciseDictionary>? = null
        var rootPrograms: List<ProgramWithTemplates>? = null

        var chronometr: Disposable? = null
        var chronometrRelax: Disposable? = null
        var minutes: Long = 0
        var seconds: Long = 0
        var relaxData: RelaxData? = null
        var minutesRelax: Long = 0
        var secondsRelax: Long = 0

        var relaxTimeLeft: Long = 0

        // The pending relax in seconds. Taking it clears it, so each rest is credited once.
        fun takeRelax(): Long {
            val relax = minutesRelax * 60 + secondsRelax
            minutesRelax = 0
            secondsRelax = 0
            return relax
        }

        // Stops both tickers but keeps the last minute, second and relaxTimeLeft values.
        fun resetAll() {
            chronometrRelax?.dispose()
            chronometrRelax = null
            chronometr?.dispose()
            chronometr = null
        }

        fun resetRelax() {
            chronometrRelax?.dispose()
            chronometrRelax = null
            relaxTimeLeft = 0
        }

        // Disposes any running relax ticker first, so only one counts at a time. relaxTimeLeft is
        // not reset here and must be set beforehand.
        fun setTimeRelax() {
            chronometrRelax?.dispose()
            chronometrRelax = null
            minutesRelax = 0
            secondsRelax = 0
            // Interval emits 0 after the first second, so it counts whole seconds since this
            // subscription. The countdown stops at zero, and posting sticky lets late subscribers
            // receive the last remaining value.
            chronometrRelax = Observable.interval(1, TimeUnit.SECONDS).subscribe {
                if (relaxTimeLeft > 0) {
                    relaxTimeLeft--
                    EventBus.getDefault().postSticky(RelaxTime(relaxTimeLeft))
                }
                // Adds each further second to what has not been taken yet; 125 gives 2 minutes 5 seconds.
                val relax = minutesRelax * 60 + secondsRelax + if (it > 0) 1 else 0
                minutesRelax = relax / 60
                secondsRelax = relax % 60
            }
        }

        // Restarts the elapsed count from zero and drops any previous ticker.
        fun setTime() {
            chronometr?.dispose()
            chronometr = null
            minutes = 0
            seconds = 0
            chronometr = Observable.interval(1, TimeUnit.SECONDS).subscribe {
                minutes = it / 60
                seconds = it % 60
            }
        }
    }
}
