package teltetix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

/**
 * The kit's licence check refuses every bean, with or without a runtime licence string, and the
 * About editor shows the evaluation notice.
 */
class KitLicenceTest {

  @Test
  void everyBeanConstructorRefuses() {
    List<Supplier<Object>> beans = List.of(Netclock::new, Netcode::new, Dns::new, Mx::new, Rexec::new,
        Smpp::new, Syslog::new, Xmlp::new, Mcast::new, Udpport::new, Tftp::new, Whois::new, Snpp::new,
        Snmpagent::new, Rcp::new, Rshell::new, Ipinfo::new, Mime::new,
        () -> new Netclock("31504A36"));
    for (Supplier<Object> bean : beans)
      assertThrows(IllegalStateException.class, bean::get);
  }

  @Test
  void aboutEditorShowsEvaluationNotice() {
    String text = ((JEditorPane) new AboutPropertyEditor().getCustomEditor()).getText();
    assertTrue(text.contains("evaluation version"));
    assertFalse(text.contains("license id"));
  }
}
