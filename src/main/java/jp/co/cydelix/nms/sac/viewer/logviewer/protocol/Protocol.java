/*
 * Builds and drives the protocol settings dialog for ping and Telnet. The constructor keeps the
 * two caller-supplied setting objects, creates the dialog, both panels and a file chooser, and
 * registers one shared ComponentListener on all four. A panel is filled from the settings on the
 * first TAB_CHANGED that selects it. On DIALOG_OK, only panels already initialised are copied back
 * into the same setting objects before the package listener is told; DIALOG_CANCEL notifies
 * without copying. BROWSE and FILE_CHOOSER_OK move the Telnet path to the chooser and back.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JFrame;

import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEventListener;

public class Protocol {
	
	/**
	 * Multipliers applied once to the dialog's size after both tabs are added.
	 */
	private final double WIDTH_COMP = 1.5;	// コンポーネントの比率
	private final double HEIGHT_COMP = 1.2;
	
	private SACPingSettingData pingConfig = null;
	private SACTelnetSettingData telnetConfig = null;
	
	private ProtocolDialog dialog = null;
	private PanelPing pingPanel = null;
	private PanelTelnet telnetPanel = null;
	private FileChooserModel chooser = null;
	
	private ComponentListener listener = null;
	
	private PackageEventListener packListener = null;
	
	private static ResourceBundle bundle =
		Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Res");
	
	/**
	 * <p>コンストラクタ</p>
	 * @param parent 親となるJFrame
	 */
	public Protocol(JFrame parent,
					SACPingSettingData pingConfig,
					SACTelnetSettingData telnetConfig) {
		
		this.pingConfig = pingConfig;
		this.telnetConfig = telnetConfig;
		
		dialog = new ProtocolDialog(parent,
										bundle.getString("Window.Title"), true);
		pingPanel = new PanelPing();
		telnetPanel = new PanelTelnet();
		
		// The dialog is the chooser's parent, so the chooser is shown over it.
		chooser = new FileChooserModel(dialog);
		
		listener = new ComponentListener();
		dialog.addComponentEventListener(listener);
		pingPanel.addComponentEventListener(listener);
		telnetPanel.addComponentEventListener(listener);
		chooser.addComponentEventListener(listener);
		
		dialog.addComponentToTab(bundle.getString("Menu.Ping"), pingPanel);
		dialog.addComponentToTab(bundle.getString("Menu.Telnet"), telnetPanel);
		
		dialog.moveCenter(parent);
		// Worked example: a 400 by 300 dialog becomes 600 by 360; the int casts drop any fraction.
		Dimension d = dialog.getSize();
		d = new Dimension((int)(d.getWidth() * WIDTH_COMP),
							(int)(d.getHeight() * HEIGHT_COMP));
		dialog.setSize(d);
	}
	
	/**
	 * <p>ダイアログを表示します。</p>
	 */
	public void viewProtocol() {
		dialog.setVisible(true);
	}
	
	/**
	 * <p>当クラスの終了処理を行います。</p>
	 */
	public void close() {
		dialog.setVisible(false);
		dialog.removeComponentEventListener(listener);
		dialog.close();
		// Afterwards dialog is null, which initPanel guards against.
		dialog = null;
	}
	
	/**
	 * <p>当クラスのイベントリスナを登録します。</p>
	 * @param packListener リスナ
	 */
	public void addPackageEventListener(PackageEventListener packListener) {
		this.packListener = packListener;
	}
	
	/**
	 * <p>当クラスのイベントリスナを登録解除します。</p>
	 */
	public void removePackageEventListener() {
		packListener = null;
	}
	
	/**
	 * <p>ComponentEventListener用クラス</p>
	 */
	class ComponentListener implements ComponentEventListener {
		
		/**
		 * <p>各種イベント到着時に呼び出されます。</p>
		 * @param e ComponentEvent
		 */
		public void actionPerformed(ComponentEvent e) {
			
			int eventType = e.getEventType();

			switch (eventType) {
				case ComponentEvent.TAB_CHANGED :
					initPanel();
					break;
				case ComponentEvent.DIALOG_OK :
					// Without a package listener, OK neither copies panel values nor notifies, so
					// the setting objects stay unchanged.
					if (packListener != null) {
						
						// Only initialised panels are copied back; an untouched panel has no
						// spinners, and its settings keep their old values.
						if (pingPanel.isInit())
							updatePingData();
						if (telnetPanel.isInit())
							updateTelnetData();
						
						// ダイアログクローズ(OK)
						packListener.actionPerformed(
										new PackageEvent(
													this, 
													10));
					}
					break;
				case ComponentEvent.DIALOG_CANCEL :
					if (packListener != null) {
						// ダイアログクローズ(キャンセル)
						packListener.actionPerformed(
										new PackageEvent(
													this, 
													11));
					}
					break;
				case ComponentEvent.BROWSE :
					// The current path text is the chooser's starting location; approval comes
					// back below as FILE_CHOOSER_OK.
					chooser.open(telnetPanel.getPath());
					break;
				case ComponentEvent.FILE_CHOOSER_OK :
					telnetPanel.setPath(chooser.getFilename());
					break;
			}
		}
	}
	
	/**
	 * <p>各パネルを初期化します。</p>
	 */
	private void initPanel() {
		
		if (dialog == null)
			return;
		
		int index = dialog.getSelectedIndex();	// タブのインデックスを返す
		
		// Index 1 selects the Telnet panel; any other index, including 0, initialises the ping
		// panel.
		if (index == 1) {

			if (telnetPanel != null && !telnetPanel.isInit()) {
				// init must run before setTelnetData, because the setters write into controls that
				// init creates. The isInit check makes this happen once, so later tab switches
				// keep edited values.
				telnetPanel.init();
				setTelnetData();
			}
			
		} else {
			if (pingPanel != null && !pingPanel.isInit()) {
				pingPanel.init();
				setPingData();
			}
		}
	}
	
	/**
	 * <p>PingPanelに設定値を設定します。</p>
	 */
	private void setPingData() {
		pingPanel.setSendTime(pingConfig.getPingSendTime());
		pingPanel.setSendInterval(pingConfig.getPingInterval());
		pingPanel.setTimeout(pingConfig.getPingTimeout());
		pingPanel.setRetry(pingConfig.getPingRetry());
		pingPanel.setTTL(pingConfig.getPingTTL());
	}
	
	/**
	 * <p>TelnetPanelに設定値を設定します。</p>
	 */
	private void setTelnetData() {
		telnetPanel.setPort(telnetConfig.getTelnetPort());
		telnetPanel.setTimeout(telnetConfig.getTelnetTimeout());
		telnetPanel.setRetry(telnetConfig.getTelnetRetry());
		telnetPanel.setRuntime(telnetConfig.getUseTelnetExternalCommand());
		telnetPanel.setPath(telnetConfig.getTelnetExternalCommandPath());
	}
	
	/**
	 * <p>PingPanelの更新を行います。</p>
	 */
	private void updatePingData() {
		// Writes into the same object passed to the constructor, so the caller sees the changes
		// without a copy.
		pingConfig.setPingSendTime(pingPanel.getSendTime());
		pingConfig.setPingInterval(pingPanel.getSendInterval());
		pingConfig.setPingTimeout(pingPanel.getTimeout());
		pingConfig.setPingRetry(pingPanel.getRetry());
		pingConfig.setPingTTL(pingPanel.getTTL());
	}
	
	/**
	 * <p>TelnetPanelの更新を行います。</p>
	 */
	private void updateTelnetData() {
		telnetConfig.setTelnetPort(telnetPanel.getPort());
		telnetConfig.setTelnetTimeout(telnetPanel.getTimeout());
		telnetConfig.setTelnetRetry(telnetPanel.getRetry());
		telnetConfig.setUseTelnetExternalCommand(telnetPanel.isRuntime());
		telnetConfig.setTelnetExternalCommandPath(telnetPanel.getPath());
	}
}
