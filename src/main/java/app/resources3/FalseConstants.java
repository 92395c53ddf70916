package app.resources3;

// 定义一个 final 类，表示不能被继承
public final class FalseConstants {

    // 定义一个常量 falseValue，并设置其值为 Boolean.FALSE
    // static: 表示该常量是类的静态成员，属于类而不是实例
    // final: 表示该常量的值不可更改
    public static final Boolean falseValue = Boolean.FALSE;
    
}
