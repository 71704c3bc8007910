/*
 * Shows a borderless window, owned by the application frame, that holds one centred line of text;
 * open centres and shows it, and close hides and disposes it.
 */
package jp.co.cydelix.common;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class MessagePanel extends JWindow
{
    private final static int DEF_EDGESIZE = 6;

    JComponent contentPane;
    JPanel jPanel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    String message;

    public MessagePanel(String message)
    {
        super(AtkkApplication.getFrame());
        try
        {
            // The message is stored before jbInit runs, because jbInit reads it for the label
            // text.
            this.message = message;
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
        setBackground(UIManager.getColor("control"));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText(message);

        jPanel1.setLayout(new GridBagLayout());
        // Six-pixel insets surround the label, and an ipadx of 32 adds 32 pixels to its width.
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, bigInsets, 32, 0));

        contentPane  = (JComponent)this.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(jPanel1, BorderLayout.CENTER);
    }

    public void open()
    {
        AtkkApplication.moveCenter(this, null);
        setVisible(true);
        // paintImmediately draws the text now rather than queueing a repaint, so it appears even
        // while the caller keeps the event thread busy after opening.
        contentPane.paintImmediately(jPanel1.getBounds());
    }
    public void close()
    {
        setVisible(false);
        contentPane.paintImmediately(jPanel1.getBounds());
        dispose();
    }
}
