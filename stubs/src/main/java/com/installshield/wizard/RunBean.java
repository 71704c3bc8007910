/*
 * Example runner for the stand-in installer wizard host: plays the host's part for one bean from the
 * command line. It sets the bean's properties as the user's input would, builds it, calls
 * queryExit / execute / evaluateTrueCondition / install (or uninstall), and prints what the bean
 * stored in the system properties. $J/$P/$D values and ismp.* settings are given as -D options.
 *
 *   RunBean [-uninstall] [-answer N] <bean class> [property=value | property[index]=value ...]
 *
 * -answer N presses button N (-1: closes) on every message dialog the bean shows.
 */
package com.installshield.wizard;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBeanCondition;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.wizard.awt.MessageDialog;

import java.awt.Button;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.Properties;

public class RunBean {

    public static void main(String[] args) throws Exception {
        boolean uninstall = false;
        int a = 0;
        for (; a < args.length && args[a].startsWith("-"); a++) {
            if (args[a].equals("-uninstall")) {
                uninstall = true;
            } else if (args[a].equals("-answer")) {
                answerDialogs(Integer.parseInt(args[++a]));
            }
        }
        if (a >= args.length) {
            System.out.println("Usage: RunBean [-uninstall] [-answer N] <bean class> [property=value | property[index]=value ...]");
            return;
        }
        Object bean = Class.forName(args[a]).getDeclaredConstructor().newInstance();
        Wizard wizard = new Wizard(uninstall ? "Uninstall" : "Setup");
        for (a++; a < args.length; a++) {
            setProperty(bean, args[a]);
        }
        Properties before = (Properties) System.getProperties().clone();
        System.out.println(bean.getClass().getSimpleName() + ": " + run(bean, wizard, uninstall));
        System.getProperties().forEach((k, v) -> {
            if (!v.equals(before.get(k)) && !k.toString().matches("(sun|user|java)\\..*")) {
                System.out.println("  " + k + "=" + v);
            }
        });
        System.exit(wizard.getExitCode() == null ? 0 : wizard.getExitCode());
    }

    /** Calls the bean as the host would; returns what the call gave back. */
    public static String run(Object bean, Wizard wizard, boolean uninstall) throws Exception {
        WizardBeanEvent event = new WizardBeanEvent();
        if (bean instanceof WizardBean) {
            ((WizardBean) bean).setWizard(wizard);
        }
        if (bean instanceof WizardPanel) {
            ((WizardPanel) bean).build(new WizardBuilderSupport());
            return "queryExit " + ((WizardPanel) bean).queryExit(event);
        } else if (bean instanceof WizardAction) {
            ((WizardAction) bean).build(new WizardBuilderSupport());
            ((WizardAction) bean).execute(event);
            return "executed";
        } else if (bean instanceof WizardBeanCondition) {
            WizardBean guarded = new WizardAction();
            guarded.setWizard(wizard);
            ((WizardBeanCondition) bean).setWizardBean(guarded);
            ((WizardBeanCondition) bean).build(new WizardBuilderSupport());
            return "condition " + ((WizardBeanCondition) bean).evaluateTrueCondition();
        } else if (bean instanceof ProductBeanCondition) {
            ((ProductBeanCondition) bean).build(new ProductBuilderSupport());
            return "condition " + ((ProductBeanCondition) bean).evaluateTrueCondition();
        } else if (bean instanceof ProductAction) {
            ((ProductAction) bean).build(new ProductBuilderSupport());
            if (uninstall) {
                ((ProductAction) bean).uninstall(new ProductActionSupport());
                return "uninstalled";
            }
            ((ProductAction) bean).install(new ProductActionSupport());
            return "installed";
        }
        return "not a bean of this host";
    }

    /** Sets "name=value" through setName(value), or "name[i]=value" through setName(i, value). */
    static void setProperty(Object bean, String arg) throws Exception {
        int eq = arg.indexOf('=');
        String name = arg.substring(0, eq);
        String value = arg.substring(eq + 1);
        Integer index = null;
        if (name.endsWith("]")) {
            index = Integer.valueOf(name.substring(name.indexOf('[') + 1, name.length() - 1));
            name = name.substring(0, name.indexOf('['));
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals(setter) && p.length == (index == null ? 1 : 2)) {
                Class<?> t = p[p.length - 1];
                Object v = t == int.class ? Integer.valueOf(value)
                        : t == boolean.class ? Boolean.valueOf(value) : value;
                m.invoke(bean, index == null ? new Object[] {v} : new Object[] {index, v});
                return;
            }
        }
        throw new IllegalArgumentException("no property " + name);
    }

    /** Plays the user on every message dialog shown from now on: presses button n, or closes it (-1). */
    public static void answerDialogs(int n) {
        Thread t = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof MessageDialog && w.isShowing()) {
                        press((MessageDialog) w, n);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private static void press(MessageDialog dialog, int n) {
        if (n < 0) {
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            return;
        }
        int i = 0;
        for (Component c : ((java.awt.Container) dialog.getComponent(1)).getComponents()) {
            if (c instanceof Button && i++ == n) {
                for (ActionListener l : ((Button) c).getActionListeners()) {
                    l.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
                }
            }
        }
    }
}
