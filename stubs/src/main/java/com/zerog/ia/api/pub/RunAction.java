/*
 * Example runner for the stand-in second installer host: plays the host's part for one custom-code
 * action or rule from the command line. It sets the variables the installer project would, calls
 * install(proxy) / uninstall(proxy) / evaluateRule(), and prints the variables after.
 *
 *   RunAction [-uninstall] <action or rule class> [NAME=value ...]
 */
package com.zerog.ia.api.pub;

public class RunAction {

    public static void main(String[] args) throws Exception {
        int a = 0;
        boolean uninstall = a < args.length && args[a].equals("-uninstall");
        if (uninstall) {
            a++;
        }
        if (a >= args.length) {
            System.out.println("Usage: RunAction [-uninstall] <action or rule class> [NAME=value ...]");
            return;
        }
        Object bean = Class.forName(args[a]).getDeclaredConstructor().newInstance();
        IAProxy proxy = uninstall ? new UninstallerProxy() : new InstallerProxy();
        for (a++; a < args.length; a++) {
            int eq = args[a].indexOf('=');
            proxy.setVariable(args[a].substring(0, eq), args[a].substring(eq + 1));
        }
        System.out.println(bean.getClass().getSimpleName() + ": " + run(bean, proxy));
        proxy.variables.forEach((k, v) -> System.out.println("  $" + k + "$=" + v));
    }

    /** Calls the action or rule as the host would; returns what the call gave back. */
    public static String run(Object bean, IAProxy proxy) throws InstallException {
        if (bean instanceof CustomCodeRule) {
            ((CustomCodeRule) bean).ruleProxy = proxy;
            return "rule " + ((CustomCodeRule) bean).evaluateRule();
        }
        CustomCodeAction action = (CustomCodeAction) bean;
        if (proxy instanceof UninstallerProxy) {
            action.uninstall((UninstallerProxy) proxy);
            return "uninstalled " + action.getUninstallStatusMessage();
        }
        action.install((InstallerProxy) proxy);
        return "installed " + action.getInstallStatusMessage();
    }
}
