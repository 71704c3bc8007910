package jp.co.cydelix.nms.sac.easytaskregist;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

import org.junit.jupiter.api.Test;

class FrameIconTest {

	@Test
	void frameIconIsFoundBeforeAnyFrameIsSet() {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.easytaskregist.Res");
		// EasyTaskRegistFrame.initGui looks the icon up this way while the default frame is set.
		assertNotNull(AtkkApplication.getImageIcon(res.getString("Image.Sac")));
	}
}
