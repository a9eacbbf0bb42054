package smoke
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test fun runs() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val s = a.getString(com.brivalio.v.show.R.string.app_name)
        check(s == "Brivalio") { s }
        val v = android.view.LayoutInflater.from(a).inflate(com.google.android.material.R.layout.design_text_input_end_icon, null)
        val rv = androidx.recyclerview.widget.RecyclerView(a)
        println("OK $s $v $rv")
    }
}
