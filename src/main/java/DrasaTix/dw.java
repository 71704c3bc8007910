/*
 * Builds a SOAP request envelope from a method name, method URI, namespace list and parameter
 * list, runs the inherited request calls with a SOAPAction header, and parses the reply back into
 * the same parameter lists. Namespaces are held in two parallel Vectors of prefixes and URIs.
 * Parameters are held in three parallel Vectors of names, values and type-attribute text, whose
 * slot 0 is reserved for the reply's first value. Every action except reset goes through the busy
 * check in ar, so calls on one object must not overlap. A second parser object n holds the parsed
 * reply and answers the node and fault queries, and listener events are forwarded to a dv when one
 * was supplied.
 */
package DrasaTix;

import java.util.Vector;

/**
 * The SOAP client class.
 */
public class dw extends br {
    /**
     * Set only when the event listener is a dv; every fire call below checks it for null first.
     */
    private dv o;
    /**
     * Separate parser built with the https listener; b6 loads the reply into it, and the node,
     * path and fault getters read from it.
     */
    private bl n;
    /**
     * Code of the action in progress, 0 when idle; ar throws error 168 while it is non-zero and
     * resets it in its finally block.
     */
    private int a = 0;
    public int b = 0;
    /**
     * Namespace prefixes, kept the same size as d; slot 0 is the envelope prefix and later slots
     * become extra xmlns attributes in b5.
     */
    private Vector c = new Vector();
    /**
     * Namespace URIs matching c by position; its size is the namespace count that ac reports.
     */
    private Vector d = new Vector();
    /**
     * Written as the Envelope encodingStyle attribute; an empty string leaves the attribute out.
     */
    public String e = "http://schemas.xmlsoap.org/soap/encoding/";
    public String f = "";
    public String g = "";
    public String h = "";
    /**
     * SOAPAction header value; a3 and a4 overwrite it with h + "#" + g, so call a2 after them to
     * keep a custom action.
     */
    public String i = "";
    /**
     * Parameter names, with values in k_7 and type-attribute text in l_6, kept at equal sizes by
     * ag; slot 0 is the return slot, skipped when building and filled first when parsing.
     */
    private Vector j = new Vector();
    private Vector k_7 = new Vector();
    private Vector l_6 = new Vector();
    /**
     * Method element prefix; an empty string makes b5 declare the method URI as a default
     * namespace instead.
     */
    private String m = "m";


    public dw(Object eventListener, Object httpsListener) {
        super(eventListener, httpsListener);
        if (eventListener instanceof dv) {
            o = (dv)eventListener;
        }
        e(0);
        s("text/xml");
        n = new bl(null, httpsListener);
        try {
            n.k = true;
            n.c(true);
            // ag(0) leaves exactly one parameter slot, the return slot, so ad() starts at 0;
            // namespace slot 0 is then filled with the envelope pair, so ac() starts at 1.
            ag(0);
        }
        catch (d ignored) {
        }
        c.addElement("SOAP-ENV");
        d.addElement("http://schemas.xmlsoap.org/soap/envelope/");
    }

    // Queries (options.c set) or changes a configuration setting.
    public String a(w options) throws d {
        // These two options are answered by the reply parser n rather than by the base class.
        if (options.a("IgnoreBadAttributePrefixes") || options.a("IgnoreBadElementPrefixes"))
            return n.a(options);
        if (options.a("MethodNamespacePrefix")) {
            if (options.c) {
                return m;
            }
            // Setting an empty prefix switches b5 to the xmlns="uri" form for the method element.
            m = options.b;
            return "";
        }
        return super.a(options);
    }

    public void m() throws d {
        a(3);
    }

    public void y() throws d {
        a(5);
    }

    public void a() throws d {
        a(0);
    }

    public void z() throws d {
        a(2);
    }

    public void aa() throws d {
        a(4);
    }

    public void ab() throws d {
        a(1);
    }

    // Returns the value of the first parameter with the given name.
    public String a1(String name) throws d {
        // Starts at 1, so the return slot is never matched; with duplicate names the lowest index
        // wins, and no match raises error 174.
        for (int index = 1; index <= ad(); index++) {
            String name2 = ai(index);
            if (name2.equals(name))
                return aj(index);
        }

        throw new dx(174);
    }

    /**
     * Appends a namespace: the lists grow by one and the pair goes into the new last slot, at
     * 1-based index ac(); from the initial size 1 it writes index 2.
     */
    public void f(String prefix, String uri) throws d {
        ad(ac() + 1);
        e(ac(), prefix);
        f(ac(), uri);
    }

    /**
     * Appends a parameter: with ad() == 2, ag(3) sizes the lists to 4 and slot 3 receives the name
     * and value, its type text left null.
     */
    public void g(String name, String value) throws d {
        int k = ad();
        ag(k + 1);
        h(k + 1, name);
        i(k + 1, value);
    }

    public int f() {
        return a;
    }

    public void a2(String soapAction) throws d {
        i = (soapAction != null) ? soapAction : "";
    }

    public void a3(String methodName) throws d {
        g = (methodName != null) ? methodName : "";
        // Recomputes the action from URI and name: h "urn:calc" and g "Add" give "urn:calc#Add".
        String s = String.valueOf(new StringBuffer(String.valueOf(h)).append("#").append(g));
        i = String.valueOf(s);
    }

    public void a4(String methodUri) throws d {
        h = (methodUri != null) ? methodUri : "";
        String s = String.valueOf(new StringBuffer(String.valueOf(h)).append("#").append(g));
        i = String.valueOf(s);
    }

    /**
     * Checks a 0-based index; the public namespace accessors subtract 1 first, so they accept 1
     * through ac().
     */
    private void ap(int index) throws d {
        if (index < 0 || index >= d.size()) {


            throw new dx(170);
        }


    }

    public int ac() {


        return d.size();
    }

    public void ad(int count) {


        // Negative counts clamp to 0; growing pads both lists with nulls, and a count of 0 makes
        // b5 fall back to the default SOAP-ENV prefix and URI.
        if (count < 0) count = 0;


        c.setSize(count);
        d.setSize(count);
    }

    public String ae(int index) throws d {


        index--;
        ap(index);


        return (String)c.elementAt(index);
    }

    public void e(int index, String prefix) throws d {


        index--;
        ap(index);


        c.setElementAt((Object)prefix, index);
    }

    public String af(int index) throws d {


        index--;
        ap(index);


        return (String)d.elementAt(index);
    }

    public void f(int index, String uri) throws d {


        index--;
        ap(index);


        d.setElementAt((Object)uri, index);
    }

    // Index 0 holds the return value, so it is not counted.
    public int ad() {


        // An empty list, left by ag with a negative argument, gives -1.
        return j.size() - 1;
    }

    public void ag(int k) throws d {


        // Adds one for the return slot, so ag(2) makes three slots; results below 0 clamp to 0, so
        // ag(-1) empties the lists. New slots hold null, which b5 treats as an empty string.
        k++;
        if (k < 0) k = 0;


        j.setSize(k);
        k_7.setSize(k);
        l_6.setSize(k);
    }

    /**
     * Unlike ap, uses the index as given, so the parameter accessors reach slot 0 and accept 0
     * through ad(); a bad index raises error 170.
     */
    private void aq(int index) throws d {
        if (index < 0 || index >= j.size()) {


            throw new dx(170);
        }


    }

    public String ah(int k) throws d {


        aq(k);


        return (String)l_6.elementAt(k);
    }

    public void g(int k, String type) throws d {


        aq(k);


        l_6.setElementAt((Object)type, k);
    }

    public String ai(int k) throws d {


        aq(k);


        return (String)j.elementAt(k);
    }

    public void h(int k, String name) throws d {


        aq(k);


        j.setElementAt((Object)name, k);
    }

    public String aj(int k) throws d {


        aq(k);


        return (String)k_7.elementAt(k);
    }

    public void i(int k, String value) throws d {


        aq(k);


        k_7.setElementAt((Object)value, k);
    }

    public String ae() {


        try {
            // After b6 slot 0 holds the first child of the reply element; when the lists are empty
            // the range error becomes an empty string.
            return aj(0);
        }
        catch (d ex) {
            return "";
        }
    }

    public void a5(String encodingStyle) throws d {


        e = (encodingStyle != null) ? encodingStyle : "";
    }

    public void a6(String headerXml) throws d {


        f = (headerXml != null) ? headerXml : "";
    }

    public String af() {


        // Falls back to the inherited ai bytes when k() returns an empty array, then converts them
        // with l.l.
        byte[] b = k();
        if (b.length == 0) {
            b = ai;
        }


        return l.l(b);
    }

    public void a7(String data) throws d {


        // Runs action 2 first, which resets the request and parameters and throws error 168 if
        // another action is running; a null argument then stores k.b instead of converted text.
        z();


        if (data != null) {
            byte[] b = l.l(data);
            j(b);
        }
        else {
            j(k.b);
        }
    }

    public int ag() {


        return n.z;
    }

    public void ak(int xmlMode) {


        n.z = xmlMode;
    }

    public int ah() {


        return n.e();
    }

    public String al(int nodeIndex) {


        return n.a(nodeIndex);
    }

    public String am(int nodeIndex) {


        return n.c(nodeIndex);
    }

    public String an(int nodeIndex) {


        return n.d(nodeIndex);
    }

    public String ao(int nodeIndex) {


        return n.b(nodeIndex);
    }

    public int ai() {


        return n.j();
    }

    public String bz() {


        return n.l();
    }

    public String b0() {


        return n.m();
    }

    public String b1() {


        return n.n();
    }

    public String b2() {


        return n.q();
    }

    public void a8(String xpath) throws d {


        n.q(xpath);
    }

    public String b3() {


        return n.o();
    }

    public String b4() {


        return n.p();
    }

    public void a(int action) throws d {


        ar(action);
    }

    // Runs an action: 0 resets, 1 builds, sends and parses, 2 clears the request,
    // 3 builds the envelope, 4 only sends, 5 only parses the reply.
    private void ar(int action) throws d {


        // Reset skips the busy flag and lock, so it runs even while another action holds them.
        if (action == 0) {
            o();
            return;
        }


        // The busy test and the claim of a happen together under the ah_2 lock, so two threads
        // cannot both start an action.
        synchronized (ah_2) {
            if (a != 0) {


                throw new dx(168);
            }
            r();
            a = action;
        }


        try {
            switch (action) {
                case 5 : 
                    b6();
                    break;
                case 3 : 
                    b5();
                    break;
                case 2 : 
                    // Besides resetting the body and the parsed reply, ag(0) drops every parameter
                    // except the return slot, and s("text/xml") is reapplied as in the
                    // constructor.
                    j(k.b);
                    n.h();
                    ag(0);
                    super.a(4);
                    s("text/xml");
                    break;
                case 4 : 
                    // Needs a body already set by b5 or a7; the header line is built from the
                    // current i.
                    ay(String.valueOf(new StringBuffer("SOAPAction: ").append(i)));
                    super.a(2);
                    j((byte[])null);
                    break;
                case 1 : 
                    // Runs the steps of actions 3, 4 and 5 in that order within a single busy
                    // period.
                    b5();
                    ay(String.valueOf(new StringBuffer("SOAPAction: ").append(i)));
                    super.a(2);
                    j((byte[])null);
                    b6();
                    break;
            }


        }
        catch (d up) {
            // Errors go to the inherited a(d) instead of escaping, so the finally block decides
            // what is rethrown.
            a(up);
        }
        finally {
            synchronized (ah_2) {
                try {
                    // The cast reads the field a declared in i, not this class's int a that hides
                    // it; a non-null value there is the pending error to rethrow.
                    if (((i) this).a != null) {
                        // For code 201, a(false, false) runs first, and any error it raises is
                        // dropped so the original error is the one thrown.
                        if (((d) ((i) this).a).g == 201) {
                            try {
                                a(false, false);
                            }
                            catch (d ignored) {
                            }
                        }
                        throw ((i) this).a;
                    }
                }
                finally {
                    // The inner finally clears the busy flag and calls p() even when the pending
                    // error is rethrown.
                    a = 0;
                    p();
                }
            }
        }
    }

    // Builds the SOAP envelope from the method, namespaces and parameters.
    public void b5() throws d {
        // Both the method name and the URI are required; an empty one gives error 171 or 172.
        if (g.length() == 0) {


            throw new dx(171);
        }
        if (h.length() == 0) {


            throw new dx(172);
        }


        String prefix = "SOAP-ENV";
        String uri = "http://schemas.xmlsoap.org/soap/envelope/";
        // Namespace slot 0 overrides the default prefix and URI; it is read directly rather than
        // through ap, so an emptied list keeps the defaults.
        if (c.size() > 0) {
            prefix = (String) c.elementAt(0);
        }


        if (d.size() > 0) {
            uri = (String) d.elementAt(0);
        }


        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        String s = String.valueOf(new StringBuffer("<").append(prefix).append(":Envelope xmlns:").append(prefix).append("=\"").append(uri).append("\""));
        sb.append(String.valueOf(s));


        if (e.length() > 0) {
            String s2 = String.valueOf(new StringBuffer(" ").append(prefix).append(":encodingStyle=\"").append(e).append("\""));
            sb.append(String.valueOf(s2));
        }
        // Slots from 1 onward become extra xmlns attributes on the Envelope element.
        for (int index = 1; index < d.size(); index++) {
            String prefix2 = String.valueOf(new StringBuffer(" xmlns:").append(c.elementAt(index)).append("=\"").append(d.elementAt(index)).append("\""));
            sb.append(String.valueOf(prefix2));
        }
        sb.append(">");
        // Header markup is inserted as given, so f must already be well-formed XML.
        if (f.length() > 0) {
            String s2 = String.valueOf(new StringBuffer("<").append(prefix).append(":Header>").append(f).append("</").append(prefix).append(":Header>"));
            sb.append(String.valueOf(s2));
        }


        String s2 = String.valueOf(new StringBuffer("<").append(prefix).append(":Body>").append("<"));
        sb.append(String.valueOf(s2));


        // With m "m", g "Add" and h "urn:calc" this opens <m:Add xmlns:m="urn:calc">; with m empty
        // it opens <Add xmlns="urn:calc">.
        if (m.length() > 0) {
            String s3 = String.valueOf(new StringBuffer(String.valueOf(m)).append(":").append(g).append(" xmlns:").append(m).append("=\""));
            sb.append(String.valueOf(s3));
        }
        else {
            sb.append(String.valueOf(g) + " xmlns=\"");
        }
        String string = String.valueOf(h) + "\">";
        sb.append(String.valueOf(string));


        // Slot 0 is skipped; a parameter named a with value 1 and type xsi:type="int" yields <a
        // xsi:type="int">1</a>, with names and values written as given.
        for (int index = 1; index < j.size(); index++) {
            String n = (String) j.elementAt(index);
            if (n == null) n = "";


            String v = (String) k_7.elementAt(index);
            if (v == null) v = "";


            String t = (String) l_6.elementAt(index);
            if (t == null) {
                t = "";
            }
            else if (t.length() != 0) {
                t = " ".concat(String.valueOf(t));
            }
            String s3 = String.valueOf(new StringBuffer("<").append(n).append(t).append(">").append(v));
            sb.append(String.valueOf(s3));
            s3 = String.valueOf(new StringBuffer("</").append(n).append(">"));
            sb.append(String.valueOf(s3));
        }


        // The closing tag repeats the prefix choice made when the method element was opened.
        if (m.length() > 0) {
            String s3 = String.valueOf(new StringBuffer("</").append(m).append(":"));
            sb.append(String.valueOf(s3));
        }
        else {
            sb.append("</");
        }
        String s3 = String.valueOf(new StringBuffer(String.valueOf(g)).append(">").append("</").append(prefix).append(":Body>"));
        sb.append(String.valueOf(s3));
        s3 = String.valueOf(new StringBuffer("</").append(prefix).append(":Envelope>"));
        sb.append(String.valueOf(s3));


        String res = sb.toString();
        // The finished text is converted by l.l and stored with j as the request body.
        byte[] b = l.l(res);
        j(b);
    }

    // Reads the reply into the parameter lists; a SOAP fault raises error 173.
    public void b6() throws d {


        // The parser is reset and fed the reply text from af before any path query.
        n.h();
        String s = af();
        n.o(s);
        int index;
        n.i();
        boolean hasFault = true;
        try {
            // A Fault is detected by whether this query succeeds; if it does, error 173 is raised
            // and the parameter lists keep their old contents, while b7 to b9 read the fault.
            n.q("/Envelope/Body/Fault");
        }
        catch (d ex) {
            hasFault = false;
        }
        if (hasFault) {
            throw new dx(173);
        }
        // The lists are emptied rather than sized to 1, so the first child of the reply element
        // lands in slot 0, the one ae reads, and ad() counts the rest.
        j.setSize(0);
        k_7.setSize(0);
        l_6.setSize(0);
        // Children are read by 1-based path position; a reply element with two children fills
        // slots 0 and 1, each with empty type text.
        n.q("/Envelope/Body/[1]");
        int count = n.j();
        for (index = 1; index <= count; index++) {
            String str = String.valueOf(new StringBuffer("/Envelope/Body/[1]/[").append(index).append("]"));
            n.q(str);
            j.addElement((Object)n.l());
            k_7.addElement((Object)n.p());
            l_6.addElement((Object)"");
        }
    }

    public String b7() {


        try {
            // Each fault getter returns an empty string when its path query fails, for example
            // when the reply has no Fault.
            n.q("/Envelope/Body/Fault/faultcode");
            return n.p();
        }
        catch (d ex) {
            return "";
        }
    }

    public String b8() {


        try {
            n.q("/Envelope/Body/Fault/faultstring");
            return n.p();
        }
        catch (d ex) {
            return "";
        }
    }

    public String b9() {


        try {
            n.q("/Envelope/Body/Fault/faultactor");
            return n.p();
        }
        catch (d ex) {
            return "";
        }
    }

    public void c(int statusCode, String description) {


        if (o != null)
            o.fireConnected(statusCode, description);
    }

    public void a(String connectionEvent, int statusCode, String description, String host) {


        // The host argument is not passed on to the listener.
        if (o != null)
            o.fireConnectionStatus(connectionEvent, statusCode, description);
    }

    public void a(String location, boolean[] accept) {


        if (o != null)
            o.fireRedirect(location, accept);
    }

    public void d(int statusCode, String description) {


        // The base class handles the disconnect before the listener is told.
        super.d(statusCode, description);
        if (o != null)
            o.fireDisconnected(statusCode, description);
    }

    public void b(d exception) {


        if (o != null)
            o.fireError(exception.g, exception.getMessage());
    }

    public void e(String field, String value) {


        if (o != null)
            o.fireHeader(field, value);
    }

    public void a(String name, String value, String path, String host, String expires, boolean set) {


        if (o != null)
            o.fireSetCookie(name, value, path, host, expires, set);
    }

    // Transfer events are only reported for direction 1 while no error is pending.
    public void ab(int direction) {


        if (direction == 1 &&
            o != null && ((i) this).a == null)
            o.fireStartTransfer();
    }

    public void a(int direction, long bytesTransferred, byte[] b) {


        if (direction == 1 &&
            o != null && ((i) this).a == null)
            o.fireTransfer(bytesTransferred);
    }

    public void ac(int direction) {


        if (direction == 1 &&
            o != null && ((i) this).a == null)
            o.fireEndTransfer();
    }

}
