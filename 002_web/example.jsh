// TrustAnyHostnameVerifier answers as the default verifier it found when it was made.
import javax.net.ssl.HttpsURLConnection;
import com.valvalio.toptea.web.TrustAnyHostnameVerifier;

System.out.println(new TrustAnyHostnameVerifier(null).verify("127.0.0.1", null));
HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> "127.0.0.1".equals(host));
TrustAnyHostnameVerifier verifier = new TrustAnyHostnameVerifier(null);
System.out.println(verifier.verify("127.0.0.1", null));
System.out.println(verifier.verify("example.org", null));
/exit
