/*
 * Command-line entry point that runs one SAC task from start to finish. It parses the arguments
 * with AnalyzeParameters, and on any result other than SUCCESS it prints the usage text and exits
 * with status 1. Otherwise it builds the task data through CreateCommandLineTask.createTask. It
 * then constructs a SACTaskThread from seven of its values plus the target IP, supplies the seven
 * SAC definitions plus the machine name, runs the task and exits with status 0. Implementing the
 * two interfaces lets ANALYZE_ERROR_TYPE be used unqualified.
 */
package jp.co.cydelix.nms.sac.external;

import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;

/**
 * コマンドライン起動を行うメインクラスです。<BR>
 */
public class SacCommand implements IAnalyzeErrorCode,IExecuteMode {

    /**
     * コマンド呼び出しを受けて動作します。<BR>
     * @param args コマンドライン引数
     */
    public static void main(String[] args) {

        // Printed before parsing, so it appears even when the arguments are rejected.
        System.out.println("Start SacCommand...");
        // コマンド引数を解析
        AnalyzeParameters analyzer = new AnalyzeParameters(args);
        // エラーの場合は終了
        if (analyzer.getErrorCode() != ANALYZE_ERROR_TYPE.SUCCESS) {
            // 使用法を表示
            SacCommand.printUsage();
            // Status 1 covers every non-SUCCESS result, UNKNOWN and SHORTAGE_PARAMETER alike.
            System.exit(1);
            // The compiler cannot tell that System.exit never returns, so this return ends the
            // failure branch explicitly.
            return;
        }

        // Debug output uses the parameters object's toString and happens only after parsing
        // succeeded.
        if(analyzer.getCommandParameters().isDebugFlag()){
            // コンソール出力
            System.out.println(analyzer.getCommandParameters().toString());
        }

        // コマンドラインタスクの作成
        CreateCommandLineTask createCommandLineTask = new CreateCommandLineTask();
        // タスク作成
        createCommandLineTask.createTask(analyzer.getCommandParameters());

        // タスクの実行
        SACTaskThread taskThread = new SACTaskThread(createCommandLineTask.getTaskData().getTaskName(),
                                                     createCommandLineTask.getTaskData().getAccessManager(),
                                                     createCommandLineTask.getTaskData().getTaskInfo(),
                                                     createCommandLineTask.getTaskData().getUserName(),
                                                     createCommandLineTask.getTaskData().getMachineGroupBase(),
                                                     createCommandLineTask.getTaskData().getCommandGroupManager(),
                                                     createCommandLineTask.getTaskData().getJobName(),
                                                     analyzer.getCommandParameters().getTargetIpAddress());
        // タスクに実行に必要な情報をセットする。
        taskThread.setSacTaskDataFromCommandLine(createCommandLineTask.getTaskData().getSACConnectionDefine(),
                                                 createCommandLineTask.getTaskData().getSACFileDefine(),
                                                 createCommandLineTask.getTaskData().getSACLogDefine(),
                                                 createCommandLineTask.getTaskData().getSACLoginDefine(),
                                                 createCommandLineTask.getTaskData().getSACOperationDefine(),
                                                 createCommandLineTask.getTaskData().getSACRebootDefine(),
                                                 createCommandLineTask.getTaskData().getSACServerDefine(),
                                                 analyzer.getCommandParameters().getTargetMachineName());
        // タスクを実行する
        taskThread.run();


        // Reached only after the task finishes, because run() is called as a plain method and
        // executes synchronously on this thread.
        System.out.println("Finish SacCommand.");
        // The exit call below ends the JVM even if other threads are still running.
        System.out.println("");

        // 明示的にexitを行う
        System.exit(0);

    }

    /**
     * コマンドラインの使用法を表示する。<BR>
     */
    public static void printUsage(){
        // Transfer form: -t needs -i, -m, -f and -si, while the bracketed options are optional.
        System.out.println("saccommand -t -i <Target IP Address> -m <Machine Name> -f <Transfer File> -si <Server IP Address> [-sm Protocol Name] [-sp Server Port] [-e] [-s] [-r] [-n]");
        // Version form: -v needs only -i and -m.
        System.out.println("saccommand -v -i <target IP Address> -m <Machine Name>");
        System.out.println("  -t\tファイル転送を実行");
        System.out.println("  -v\tバージョン確認を実行");
        System.out.println("  -i\tターゲットとなる機器の IP アドレス(必須)");
        System.out.println("  -m\tターゲットとなる機器の機種名(必須)");
        System.out.println("  -f\t転送ファイル");
        System.out.println("  -si\tサーバのIPアドレス");
        System.out.println("  \t対象機器がクライアントとして動作する場合は必須。");
        System.out.println("  \t対象機器がサーバの場合、本オプションは無視する。");
        System.out.println("  -sm\tファイル転送に使用するプロトコル名(TFTP/HTTP)");
        // Only documents the default; printUsage applies no defaults itself.
        System.out.println("  \t省略時は TFTP");
        System.out.println("  -sp\tサーバが使用するポート番号");
        // The port 69 shown here is text only, not a value used by this method.
        System.out.println("  \t省略時は TFTP のデフォルトである 69");
        System.out.println("  -e\tライセンスを付与する");
        System.out.println("  \t省略時はライセンスを付与しない");
        System.out.println("  -s\t起動設定を行う");
        System.out.println("  \t省略時は起動設定を行わない");
        System.out.println("  -r\t再起動を行う");
        System.out.println("  \t省略時は再起動を行わない");
        // Without -n the help text says processing stops at the first error.
        System.out.println("  -n\tエラーが発生しても処理を継続する");
        System.out.println("  \t省略時はエラー発生時に処理を中断する");
    }
}
