/*
 * Abstract hook that returns a String for an algorithm and a request string.
 */
package unnamed;

import com.transsion.infra.gateway.core.sercurity.SignAlgorithm;

public abstract class RequestSigner {

  public abstract String sign(SignAlgorithm algorithm, String request);
}
