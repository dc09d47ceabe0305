// Stand-in for the Volley wrapper library's request wrapper under the name the starter uses
// (requests, not served by any registry): the same thing as Hitex_Request.
package requests;

public class Mellalix_Request extends Hitex_Request {
}
