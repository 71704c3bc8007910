/*
 * Defines an AWT active event with ID 0 whose dispatch method does nothing.
 */
package DrasaTix;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

public class DispatchEvent extends AWTEvent implements ActiveEvent
{
  public DispatchEvent()
  {
    super(new Object(), 0);
  }
  
  public void dispatch()
  {
  }
}
