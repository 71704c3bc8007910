/*
 * Parses a command-line string array into a CommandParameters object when the object is
 * constructed, and records whether the required options were present. The constructor stores args
 * and runs analyze right away. analyze checks the execute mode, the target IP and the machine name
 * in that order and stops at the first one missing; only if all three are present does it read the
 * optional transfer options and flags. Every lookup uses getTargetArgsIndex to find an option
 * token and getTargetArgsString to read the token after it. Callers read the outcome through
 * getErrorCode and getCommandParameters, both set before the constructor returns.
 */
package jp.co.cydelix.nms.sac.external;

public class AnalyzeParameters implements CommandLineParamConstants, IAnalyzeErrorCode, IExecuteMode {
    String[] args = null;
    EXECUTE_MODE_TYPE executeMode = EXECUTE_MODE_TYPE.UNKNOWN;
    ANALYZE_ERROR_TYPE errorCode = ANALYZE_ERROR_TYPE.SUCCESS;
    CommandParameters commandParameters = null;
    
    /**
     * コンストラクタ
     * @param args
     */
    public AnalyzeParameters(String[] args) {
        // args must be stored before analyze runs, because every lookup reads this field; a null
        // array would make args.length throw inside getTargetArgsIndex.
        this.args = args;
        analyze();
    }

    /**
     * コマンドライン引数を解析する。
     */
    void analyze() {
        // A new CommandParameters is created on each run, so any value that analysis does not set
        // keeps that class's default.
        commandParameters = new CommandParameters();

        // 実行モード、対象IPアドレス機種名が指定されていなければ警告を出す
        boolean analyzeResult = true;
        // The required checks are chained, and each runs only if the previous one succeeded. With
        // {"-v", "-m", "X"}, the mode becomes MODE_GET_VERSION and the target IP lookup fails. The
        // machine name is then never read, and errorCode becomes SHORTAGE_PARAMETER, although the
        // mode already stored in commandParameters remains.
        analyzeResult = analyzeExecuteMode();
        if( analyzeResult ) {
            analyzeResult = analyzeTargetIpAddress(); 
        }
        if( analyzeResult ) {
            analyzeResult = analyzeTargetMachineName();
        }
        
        // それ以外は解析が失敗してもエラーではなく、デフォルト値が入るので注意。
        if( analyzeResult ) {
            // The return values are ignored. Value options write into commandParameters only when
            // the option and its value are found, while the flag methods always write either true
            // or false.
            analyzeTransferFile();
            analyzeServerIpAddress();
            analyzeTransferProtocolName();
            analyzeServerPortNumber();

            analyzeEnableLicense();
            analyzeSetBootCommand();
            analyzeExecuteReboot();
            analyzeErrorStop();
            analyzeDebug();
        }
        if( !analyzeResult ) {
            // Otherwise errorCode keeps its initial SUCCESS.
            errorCode = ANALYZE_ERROR_TYPE.SHORTAGE_PARAMETER;  // 指定されていなければエラーコードを返すこと
        }
    }

    /**
     * コマンドライン引数を表示する。
     * @param args
     */
    public void printArgs(String[] args) {
        // Reads the array passed in, not the stored args field. Prints each entry with its index,
        // then the total count.
        int argsSize = args.length;
        for( int i=0; i < argsSize; i++ ) {
            System.out.println("パラメータ[" + i + "]\t= " + args[i]);
        }
        System.out.println("コマンドライン引数 --- " + argsSize + "個");
    }

    /**
     * 解析結果のエラーコードを返す。
     * @return ANALYZE_ERROR_TYPE
     */
    public ANALYZE_ERROR_TYPE getErrorCode() {
        return errorCode;
    }

    /**
     * 解析結果として格納されたコマンドライン引数パラメータ群を返す。
     * @return CommandParameters
     */
    public CommandParameters getCommandParameters() {
        return commandParameters;
    }

    //=======================================================================================================
    // ここから先は解析用の実装
    //=======================================================================================================

    /**
     * 実行モードの解析を行う。"-t", "-v"のいずれかが指定されている必要がある。
     * 両方指定された場合"-t"が優先される。
     * @return boolean
     */
    boolean analyzeExecuteMode() {
        boolean result = false;
        int index = -1;
        
        // "-t"が指定されていればファイル転送モード
        index = getTargetArgsIndex(COMMAND_PARAM_MODE_TRANSFER);
        // With both tokens present in any order, such as {"-v", "-t"}, the result is
        // MODE_TRANSFER. With neither, the mode stays UNKNOWN and false is returned, which leads
        // to the shortage error.
        if( index > -1 ) {
            commandParameters.setExecuteMode(EXECUTE_MODE_TYPE.MODE_TRANSFER);
            result = true;
        }

        // もし今までtrueでなければ "-v"が指定されているか？
        if( !result ) {
            index = getTargetArgsIndex(COMMAND_PARAM_MODE_GET_VERSION);
            if( index > -1 ) {
                commandParameters.setExecuteMode(EXECUTE_MODE_TYPE.MODE_GET_VERSION);
                result = true;
            }
        }
        return result;
    }

    /**
     * 対象機器のIPアドレスの解析を行う。"-ip"が指定されており、その次の値がIPアドレスとして格納される。
     * フォーマットに特にチェックは行わない。
     * @return boolean
     */
    boolean analyzeTargetIpAddress() {
        boolean result = false;
        int index = -1;

        // "-i"(使用法の表記)または"-ip"が指定されていればその次の値がIPアドレスとして入力される
        index = getTargetArgsIndex(COMMAND_PARAM_TARGET_IP);
        // "-i" is tried first and "-ip" only when "-i" is absent, so when both are given the value
        // after "-i" is used.
        if( index < 0 ) {
            index = getTargetArgsIndex(COMMAND_PARAM_TARGET_IP_ADDRESS);
        }
        if( index > -1 ) {
            // The next token is taken as is, even when it is another option: {"-ip", "-m"} stores
            // "-m". If the option is the last token, index + 1 is past the end, null comes back
            // and false is returned, which counts as a missing required parameter.
            String ipAddress = getTargetArgsString(index + 1);  // "-ip"に続くエントリを取得
            if( ipAddress != null ) {
                commandParameters.setTargetIpAddress(ipAddress);
                result = true;
            }
        }
        return result;
    }

    /**
     * 対象機器の最大のMachineName(機種名)の解析を行う。"-m"が指定されており、その次の値が当て嵌められる。
     * 値に特にチェックは行わない。
     * @return boolean
     */
    boolean analyzeTargetMachineName() {
        boolean result = false;
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_TARGET_MACHINE_NAME);
        if( index > -1 ) {
            String machineName = getTargetArgsString(index + 1);    // "-m"に続くエントリを取得
            if( machineName != null ) {
                commandParameters.setTargetMachineName(machineName);
                result = true;
            }
        }
        return result;
    }

    /**
     * 転送ファイル名の解析を行う。"-f"が指定されており、その次の値が当て嵌められる。
     * 値に特にチェックは行わない。Nullの場合がある点に注意！
     * @return boolean
     */
    boolean analyzeTransferFile() {
        boolean result = false;
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_TRANSFER_FILE);
        if( index > -1 ) {
            String fileName = getTargetArgsString(index + 1);    // "-f"に続くエントリを取得
            // When "-f" is missing or has no following token, transferFileName keeps the
            // empty-string default from CommandParameters.
            if( fileName != null ) {
                commandParameters.setTransferFileName(fileName);
                result = true;
            }
        }
        return result;
    }

    /**
     * サーバのIPアドレスの解析を行う。"-si"が指定されており、その次の値が当て嵌められる。
     * 値に特にチェックは行わない。Nullの場合がある点に注意！
     * @return boolean
     */
    boolean analyzeServerIpAddress() {
        boolean result = false;
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_SERVER_IP_ADDRESS);
        if( index > -1 ) {
            String serverIpAddress = getTargetArgsString(index + 1);    // "-si"に続くエントリを取得
            if( serverIpAddress != null ) {
                commandParameters.setServerIpAddress(serverIpAddress);
                result = true;
            }
        }
        return result;
    }

    /**
     * 転送プロトコル名の解析を行う。"-sm"が指定されており、その次の値が当て嵌められる。
     * Nullの場合がある点に注意！その場合はコンストラクタで設定されたデフォルト(tftp)が
     * そのまま使用される。
     * @return boolean
     */
    boolean analyzeTransferProtocolName() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_PROTOCOL);
        if( index > -1 ) {
            String protocolName = getTargetArgsString(index + 1);    // "-sm"に続くエントリを取得
            if( protocolName != null ) {
                commandParameters.setTransferProtocolName(protocolName);
            }
        }
        // Always returns true, whether or not "-sm" or its value was found. The name is not
        // checked here; it is matched later against the known protocol names.
        return true;
    }

    /**
     * 転送サーバが使用するポート番号の解析を行う。"-sp"が指定されており、その次の値が当て嵌められる。
     * Nullの場合はコンストラクタで設定されたデフォルト(69)がそのまま使用される。
     * @return boolean
     */
    boolean analyzeServerPortNumber() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_SERVER_PORT);
        if( index > -1 ) {
            String portNumberString = getTargetArgsString(index + 1);    // "-sp"に続くエントリを取得
            if( portNumberString != null ) {
                try {
                    // "-sp 8080" stores 8080. "-sp abc" makes parseInt throw
                    // NumberFormatException, which is swallowed, so the default 69 remains.
                    int portNumber = Integer.parseInt(portNumberString);
                    commandParameters.setServerPortNumber(portNumber);
                } catch(Exception e) {}
            }
        }
        return true;
    }

    /**
     * ライセンス登録を行うかどうかの解析を行う。"-e"が指定されていれば、行う、なければ行わない。
     * @return boolean
     */
    boolean analyzeEnableLicense() {
        int index = -1;
        
        // Only the presence of the token matters; no following value is read.
        index = getTargetArgsIndex(COMMAND_PARAM_ENABLE_LICENSE);
        if( index > -1 ) {
            commandParameters.setEnableLicenseFlag(true);
        } else {
            commandParameters.setEnableLicenseFlag(false);
        }
        return true;
    }

    /**
     * ブートイメージとして設定するかどうかの解析を行う。"-s"が指定されていれば、行う、なければ行わない。
     * @return boolean
     */
    boolean analyzeSetBootCommand() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_SET_INSTALL);
        if( index > -1 ) {
            commandParameters.setSetBootCommandFlag(true);
        } else {
            commandParameters.setSetBootCommandFlag(false);
        }
        return true;
    }

    /**
     * 再起動を行うかどうかの解析を行う。"-r"が指定されていれば、行う、なければ行わない。
     * @return boolean
     */
    boolean analyzeExecuteReboot() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_EXECUTE_REBOOT);
        if( index > -1 ) {
            commandParameters.setExecuteRebootFlag(true);
        } else {
            commandParameters.setExecuteRebootFlag(false);
        }
        return true;
    }

    /**
     * エラーが発生した際に処理を停止するかどうかの解析を行う。"-n"が指定されていれば続行する、
     * なければ停止する。
     * @return boolean
     */
    boolean analyzeErrorStop() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_ERROR_STOP);
        // The sense is inverted: finding "-n" stores false (continue after errors), and its
        // absence stores true.
        if( index > -1 ) {
            commandParameters.setErrorStopFlag(false);
        } else {
            commandParameters.setErrorStopFlag(true);
        }
        return true;
    }

    /**
     * デバッグ表示するかどうかの解析を行う。"-d"が指定されていれば、行う、
     * なければ行わない。
     * @return boolean
     */
    boolean analyzeDebug() {
        int index = -1;
        
        index = getTargetArgsIndex(COMMAND_PARAM_DEBUG);
        if( index > -1 ) {
            commandParameters.setDebugFlag(true);
        } else {
            commandParameters.setDebugFlag(false);
        }
        return true;
    }
    
    //=======================================================================================================
    // ここから先は共通用メソッド
    //=======================================================================================================
    
    /**
     * プログラムに渡されたコマンドライン引数をサーチし、パラメータで指定された文字列が見つかればそのindex値を返す。
     * もし見つからない場合は負の数を返す。
     * @param paramString
     * @return index 見つからない場合は-1
     */
    int getTargetArgsIndex(String paramString) {
        int returnIndex = -1;
        int argsSize = args.length;
        // Returns the first exact, case-sensitive match, so a repeated option uses its first
        // occurrence. A value token that equals an option string, such as a machine name of "-t",
        // is also found as that option.
        for( int i=0; i < argsSize; i++ ) {
            if( paramString.equals(args[i]) ) {
                returnIndex = i;
                break;
            }
        }
        return returnIndex;
    }

    /**
     * プログラムに渡されたコマンドライン引数から指定されたindex値のパラメータを返す。
     * もしindex値が異常ならnullを返す。
     * @param index
     * @return 正常なら文字列、異常ならnull
     */
    String getTargetArgsString(int index) {
        String returnString = null;
        try{
            // An index past the end, or a negative one, throws ArrayIndexOutOfBoundsException,
            // which becomes null; callers treat null as an absent value.
            returnString = args[index];
        } catch (Exception e) {
            returnString = null;
        }
        return returnString;
    }

}
