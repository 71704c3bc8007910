package DrasaTix;

import java.awt.AWTEvent;

/**
 * Stand-in for the kit's obfuscated marker event "e3" (not in this tree), which e0 builds once.
 */
public class e3 extends AWTEvent {
  public e3() {
    super(new Object(), AWTEvent.RESERVED_ID_MAX + 1);
  }
}
