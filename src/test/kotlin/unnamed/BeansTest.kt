package unnamed

import com.garrilix.common.bean.MusicCollectData
import com.garrilix.ksjsb.bean.DayEnglishBean
import com.garrilix.ksjsb.bean.QcolresBean
import com.garrilix.ksjsb.bean.StoreyinyueBean
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeansTest {

    @Test
    fun beansReadServerJson() {
        val gson = Gson()
        val token = gson.fromJson("""{"access_token":"a","expires_in":7200,"openid":"o"}""", WechatAccessToken::class.java)
        assertEquals("a" to "o", token.getAccessToken() to token.getOpenid())
        assertEquals(WechatAccessToken("a", 7200, "o"), token)
        assertEquals(WechatAccessToken("a", 7200, "o").hashCode(), token.hashCode())
        assertNotEquals(WechatAccessToken(), token)
        assertEquals("WechatAccessTokenModel(accessToken=a, expiresIn=7200, openid=o, refreshToken=, scope=, unionid=)", "$token")
        assertEquals(ALiAccessTokenModel("u", "p"), gson.fromJson("""{"user_id":"u","alipay_open_id":"p"}""", ALiAccessTokenModel::class.java))
        val st = gson.fromJson("""{"st_list":[{"id":3,"vedio_data":{"title":"t","ring_url":"r"}}]}""", MusicCollectData::class.java).stList.single()
        assertEquals(MusicCollectData.St(id = 3, vedioData = MusicCollectData.St.VedioData(title = "t", ringUrl = "r")), st)
        assertEquals(emptyList<Any>(), gson.fromJson("{}", MusicCollectData::class.java).stList)
        val songs = gson.fromJson("""{"url":"u","data":{"total":1,"data":[{"id":"9","title":"s","is_store":"0"}]}}""", QcolresBean::class.java)
        assertEquals("9 s 0 1", songs.data.data.single().run { "$id $title $is_store ${songs.data.total}" })
        assertEquals("hi", gson.fromJson("""{"data_list":{"content":"hi","id":2}}""", DayEnglishBean::class.java).data_list.content)
        assertEquals("1", gson.fromJson("""{"flag":"1"}""", StoreyinyueBean::class.java).flag)
        assertEquals(ListDataUiState(false, false, false, emptyList<String>()), ListDataUiState<String>(false))
    }
}
