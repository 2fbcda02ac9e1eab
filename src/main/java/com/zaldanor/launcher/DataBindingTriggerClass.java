package com.zaldanor.launcher;

//this class only exists to trigger dataBinding's code generation
public class DataBindingTriggerClass {}
