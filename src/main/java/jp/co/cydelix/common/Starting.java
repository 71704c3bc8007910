/*
 * Shows a borderless splash window, owned by the application frame, that holds one image loaded
 * through AtkkApplication.getImageIcon; open centres it and close disposes it.
 */
package jp.co.cydelix.common;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JWindow;

public class Starting extends JWindow
{
    private final static int DEF_EDGESIZE = 6;

    JLabel jLabel1 = new JLabel();
    String imageName;

    public Starting(String imageName)
    {
        super(AtkkApplication.getFrame());
        try
        {
            // The image name is stored before jbInit runs, because jbInit loads the icon from it.
            // If jbInit throws, the stack trace is printed and pack is skipped.
            this.imageName = imageName;
            jbInit();
            pack();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        Insets bigInsets = new Insets(DEF_EDGESIZE, DEF_EDGESIZE, DEF_EDGESIZE, DEF_EDGESIZE);

        jLabel1.setIcon(AtkkApplication.getImageIcon(this, imageName));

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        contentPane.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, bigInsets, 0, 0));
    }

    public void open()
    {
        AtkkApplication.moveCenter(this, null);
        setVisible(true);
    }
    public void close()
    {
        // dispose after hiding frees the window's native resources once the splash is done.
        setVisible(false);
        dispose();
    }
}
