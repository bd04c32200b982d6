/*
 * Runs an SMS login against a local StubServer through LoginApi. It sends a code, then reads the
 * issued code out of the server's state, because no real SMS arrives. A wrong code must be
 * refused, and the right code must give a token that loads the account for that phone number.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.junit.Test;

/** An SMS login round trip through the app's LoginApi against stubs/server: code, token, own account. */
public class SmsLoginTest {

    @Test
    public void smsCodeLogsInAndAWrongCodeDoesNot() {
        StubServer s = StubServer.start(0);
        try {
            // Points IHttpClient at the stub server through its system property before the API is
            // obtained.
            System.setProperty(IHttpClient.SERVER_URL_KEY, s.url());
            LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
            String phone = "13712345678";
            SendCodeBean sent = api.sendCode(phone).blockingFirst();
            String msgId = sent.getData().getMsg_id();
            // The server's SMS records are keyed by the message id from the send-code reply.
            String code = s.state().sms.get(msgId).code;

            // Sends a code that surely differs from the issued one: 111111 if the issued code is
            // 000000, otherwise 000000.
            AuthTokenBean wrong = api.numberLogin("password", "phone_code", phone, code.equals("000000") ? "111111" : "000000", msgId,
                    null, "android", null, 48L, "3.1.0", null, null, null, null, null).blockingFirst();
            // getCode returns a boxed value here, so the cast makes the comparison match the int
            // 200.
            assertNotEquals(200, (int) wrong.getCode());

            AuthTokenBean token = api.numberLogin("password", "phone_code", phone, code, msgId,
                    null, "android", null, 48L, "3.1.0", null, null, null, null, null).blockingFirst();
            // The access token from the successful login authenticates the user lookup.
            LoginUserInfoBean me = api.getLoginUser(token.getData().getAccess_token()).blockingFirst();
            assertEquals(200, me.getCode());
            assertEquals(phone, me.getData().getUserMessage().getPhoneNumber());
            assertEquals(0, me.getData().getUserMessage().getMessageFlag());
        } finally {
            // Runs even when an assertion fails, so the server is always stopped.
            s.stop();
        }
    }
}
